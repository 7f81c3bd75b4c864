/*
 * Packs small callbacks for reactive streams, ExoPlayer media objects, SQLite and speech request
 * routing into one class, with the constructor's type number choosing the branch each switching
 * method takes. An instance can be passed as any of its interfaces, but only methods with a case
 * for its type do type-specific work; the rest run their default branch. extract turns a speech
 * request into a one-entry map naming its path field.
 */
package app.callbacks;

import com.google.api.gax.httpjson.HttpJsonOperationSnapshot;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest;
import com.google.cloud.speech.v2.GetConfigRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;
import com.google.cloud.speech.v2.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.longrunning.Operation;

import java.util.List;
import java.util.Map;

import app.sync.MultiFunctionAdapter;
import display.ListItem;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

/**
 * Several small callbacks in one class; {@code type} selects the one an instance performs.
 */
public final class RequestDispatcher implements Function, Predicate, BiFunction, Function3,
		com.google.android.exoplayer2.Bundleable.Creator, ExtractorsFactory, com.google.android.exoplayer2.util.Consumer, FieldsExtractor, OperationSnapshotFactory,
		RequestParamsExtractor {
	/**
	 * Fixed at construction and read by fromBundle, test, the one-argument apply, create, extract
	 * and extractFields; a type with no case takes each method's default.
	 */
	public final int type;

	public RequestDispatcher(int type) {
		this.type = type;
	}

	@Override
	public final Object apply(Object p0, Object p1) {
		// The value goes in under key 3 of the incoming SparseArray, and that same array is
		// returned, so the caller's array changes in place and any entry already at 3 is replaced.
		SparseArray sparseArray = (SparseArray) p0;
		sparseArray.put(3, p1);
		return sparseArray;
	}

	@Override
	public final Extractor[] createExtractors(Uri uri, Map map) {
		// The URI and map are not read; each call gets a fresh one-element array from the
		// no-argument overload.
		return createExtractors();
	}

	@Override
	public Extractor[] createExtractors() {
		return new Extractor[]{new TsExtractor()};
	}

	@Override
	public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
		switch (type) {
			case 9:
				return com.google.android.exoplayer2.MediaMetadata.CREATOR.fromBundle(bundle);
			default:
				return com.google.android.exoplayer2.Timeline.Period.CREATOR.fromBundle(bundle);
		}
	}

	public final void e(Object task) {}

	public final String f(Context context) {
		// The checks run in a fixed order and the first match wins, so a device reporting both
		// television and watch features gives "tv". Automotive is checked only from API 23 and
		// embedded only from API 26, so an API 22 device with just the automotive feature gets "".
		int sdk = Build.VERSION.SDK_INT;
		return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
				: context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
				: sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
				: sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
				: "";
	}

	@Override
	public final boolean test(Object object) {
		// Type 1 keeps enabled list items, type 5 keeps non-null ids, and every other type checks
		// the caption download flag.
		switch (this.type) {
			case 1:
				return ((ListItem) object).enabled;
			case 5:
				// CaptionStateBuilder drops null definition ids.
				return (Long) object != null;
			default:
				{
					// DefinitionStateBuilder keeps captions whose words are not downloaded yet.
					FCaption caption = (FCaption) object;
					// The null check runs first so that unboxing for the zero comparison cannot
					// throw; null and 0 both count as not downloaded.
					return caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0;
				}
		}
	}

	@Override
	public final Object apply(Object io) {
		switch (this.type) {
			case 0:
				// Returns the count of rows the statement changed, boxed as an Integer.
				return ((SupportSQLiteStatement) io).executeUpdateDelete();
			default:
				SQLiteDatabase database = (SQLiteDatabase) io;
				// The join with events keeps only contexts that have at least one event, and
				// distinct removes the repeats that arise when a context has several events.
				android.database.Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
						new String[0]);
				// The cursor is closed once the rows are read, whatever the mapper does.
				try {
					return (List) new MultiFunctionAdapter(9).apply(cursor);
				} finally {
					cursor.close();
				}
		}
	}

	@Override
	public final Object apply(Object p0, Object p1, Object p2) {
		return CaptionStateBuilder.combineDefinitionVocabFluency((Map) p0, (Map) p1, (Map) p2);
	}

	@Override
	public final void accept(Object obj) {}

	@Override
	public final OperationSnapshot create(Object request, Object operation) {
		// The request argument is not read; only the operation is wrapped, whatever the type.
		switch (this.type) {
			case 17:
				return HttpJsonOperationSnapshot.create((Operation) operation);
			default:
				return HttpJsonOperationSnapshot.create((Operation) operation);
		}
	}

	@Override
	public final Map extract(Object object) {
		// FieldsExtractor and RequestParamsExtractor share this erased signature;
		// only the request-params extractors take these request types.
		if (!(object instanceof ListCustomClassesRequest
				|| object instanceof com.google.cloud.speech.v2.GetCustomClassRequest)) {
			return (Map) extractFields(object);
		}
		// Past the check, type 0 must receive a ListCustomClassesRequest and every other type a v2
		// GetCustomClassRequest. For example, a type 0 instance given a GetCustomClassRequest
		// throws ClassCastException on the cast.
		switch (this.type) {
			case 0:
				return pathFields("parent", ((ListCustomClassesRequest) object).getParent());
			default:
				return pathFields("name", ((com.google.cloud.speech.v2.GetCustomClassRequest) object).getName());
		}
	}

	private Object extractFields(Object object) {
		// Each type casts to one request class and reads one path value; types 13 to 16 and 18
		// have their own cases, and any other type is read as a GetPhraseSetRequest.
		switch (this.type) {
			case 13:
				// The key is the dotted path to the nested field, and its value comes from the
				// phrase set inside the request.
				return pathFields("phrase_set.name", ((UpdatePhraseSetRequest) object).getPhraseSet().getName());
			case 14:
				return pathFields("name", ((DeleteCustomClassRequest) object).getName());
			case 15:
				return pathFields("name", ((GetCustomClassRequest) object).getName());
			case 16:
				return pathFields("parent", ((ListPhraseSetRequest) object).getParent());
			case 18:
				return pathFields("name", ((GetConfigRequest) object).getName());
			default:
				return pathFields("name", ((GetPhraseSetRequest) object).getName());
		}
	}

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // Each call builds a new map, so callers never share one; String.valueOf stores the
        // value's text form.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
