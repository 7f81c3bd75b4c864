/*
 * Groups small callbacks for reactive streams, ExoPlayer bundle restoring, retry decisions, cursor
 * checks and speech request routing, with the constructor's type number choosing the case each
 * switching method runs. Vocabulary words are mapped with an Integer looked up by definition id,
 * retries are allowed only for early network failures, and extract sends each speech request to a
 * static method of a speech stub class.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;
import timber.log.Timber;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest;
import com.google.cloud.speech.v2.CreateRecognizerRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;
import com.google.cloud.speech.v2.ListCustomClassesRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.cloud.speech.v2.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mapper.VocabWordMapper;

/**
 * Several small callbacks in one class; {@code type} selects the one an instance performs.
 */
public final class TaskDispatcher implements Function, Predicate, BiPredicate, BiFunction, mc.t_2.a_2, com.google.android.exoplayer2.f_2.a_2,
		vc.l_2, ne.h_2, FieldsExtractor, kj.f_2.a_2, RequestParamsExtractor {
	/**
	 * Fixed at construction and read by apply, d, test and extract; a type with no case of its own
	 * takes each method's default branch.
	 */
	public final int type;

	public TaskDispatcher(int type) {
		this.type = type;
	}

	public vc.h_2[] detectExtractors() {
		return new vc.h_2[]{new fd.c_2()};
	}

	@Override
	public final void accept(Object obj) {
		((com.google.android.exoplayer2.source.p_2.b_2) obj).b.release();
	}

	@Override
	public final Object apply(Object p0, Object p1) {
		switch (type) {
			case 4:
				Map map = (Map) p0;
				List list = (List) p1;
				Timber.d("loadMyVocabData thread %s", Thread.currentThread().getName());
				ArrayList arrayList = new ArrayList();
				// The map must be keyed by Long because the id is boxed with Long.valueOf; an
				// Integer-keyed map finds nothing, and the mapper then receives null. The output
				// keeps the input order with one entry per word, and an empty list gives an empty
				// ArrayList.
				for (VocabWord vocabWord : (List<VocabWord>) list) {
					arrayList.add(VocabWordMapper.map(vocabWord, (Integer) map.get(Long.valueOf(vocabWord.getDefinitionId()))));
				}
				return arrayList;
			default:
				return EmbeddedCaptionBuilder.createWordPair((WordViewModel) p0, (List) p1);
		}
	}

	@Override
	public final vc.h_2[] b(Uri uri, Map map) {
		// The URI and map are not read; every call returns a fresh array from detectExtractors.
		return detectExtractors();
	}

	@Override
	public final com.google.android.exoplayer2.f_2 d(Bundle bundle) {
		switch (type) {
			case 9:
				// Each of the five values has its own bundle key, and a missing key falls back to
				// the given default rather than failing.
				long targetMs = bundle.getLong(com.google.android.exoplayer2.q_2.e_2.b(0), -9223372036854775807L);
				long minMs = bundle.getLong(com.google.android.exoplayer2.q_2.e_2.b(1), -9223372036854775807L);
				long maxMs = bundle.getLong(com.google.android.exoplayer2.q_2.e_2.b(2), -9223372036854775807L);
				float minSpeed = bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.b(3), -3.4028235E38f);
				float maxSpeed = bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.b(4), -3.4028235E38f);
				return new com.google.android.exoplayer2.q_2.e_2(targetMs, minMs, maxMs, minSpeed, maxSpeed);
			default:
				ImmutableList windows = com.google.android.exoplayer2.e0_2.b(com.google.android.exoplayer2.e0_2.d_2.M,
						ne.b_2.a(com.google.android.exoplayer2.e0_2.s(0), bundle));
				ImmutableList periods = com.google.android.exoplayer2.e0_2.b(com.google.android.exoplayer2.e0_2.b_2.h,
						ne.b_2.a(com.google.android.exoplayer2.e0_2.s(1), bundle));
				int[] indices = bundle.getIntArray(com.google.android.exoplayer2.e0_2.s(2));
				if (indices == null) {
					// no stored order: use the natural one
					int size = windows.size();
					// For example, three windows and no stored array give indices {0, 1, 2}; the
					// length follows the window count, not the period count.
					indices = new int[size];
					for (int i = 0; i < size; i++) {
						indices[i] = i;
					}
				}
				return new com.google.android.exoplayer2.e0_2.c_2(windows, periods, indices);
		}
	}

	@Override
	public final boolean e(Integer integer, Object p1) {
		// Retry is allowed only while the attempt number is below 2, and only for these two
		// exceptions or their subclasses. Attempt 2 with a timeout returns false, and so does
		// attempt 0 with any other error.
		if (integer.intValue() < 2) {
			if (p1 instanceof UnknownHostException) {
				return true;
			}
			if (p1 instanceof SocketTimeoutException) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean test(Object object) {
		boolean result;
		// Types 1 and 3 both accept non-empty lists, type 5 accepts text of two or more
		// characters, and any other type accepts captions whose download flag is null or 0.
		switch (this.type) {
			case 1: {
				result = !((List) object).isEmpty();
				return result;}
			case 3:
				result = !((List) object).isEmpty();
				return result;
			case 5: {
				CharSequence charSequence = (CharSequence) object;
				result = false;
				// TextUtils.isEmpty covers null as well as empty, so null, "" and "a" give false,
				// and "ab" gives true.
				if (!TextUtils.isEmpty(charSequence)) {
					return charSequence.length() > 1;
				}
				return result;
			}
			default: {
				FCaption caption = (FCaption) object;
				if (caption.getAreWordsDownl() == null || caption.getAreWordsDownl().intValue() == 0) {
					return true;
				}
				// A caption with a non-zero flag leaves the switch here and reaches the shared
				// false return.
				break;
			}
		}

		return false;
	}

	@Override
	public final Object apply(Object io) {
		switch (this.type) {
			case 0:
				return ((SupportSQLiteStatement) io).B();
			default:
				Cursor cursor = (Cursor) io;
				// True when the cursor holds at least one row; getCount does not move the cursor.
				return cursor.getCount() > 0;
		}
	}

	@Override
	public final Map extract(Object object) {
		// FieldsExtractor and RequestParamsExtractor share this erased signature;
		// only the request-params extractors take these request types.
		if (!(object instanceof GetCustomClassRequest || object instanceof ListCustomClassesRequest
				|| object instanceof UpdateConfigRequest)) {
			return (Map) extractFields(object);
		}
		// Type 0 expects a v1 GetCustomClassRequest, type 1 a v2 ListCustomClassesRequest and any
		// other type an UpdateConfigRequest; a request of another listed class hits the wrong cast
		// and throws ClassCastException.
		switch (this.type) {
			case 0:
				return GrpcAdaptationStub.Z((GetCustomClassRequest) object);
			case 1:
				return GrpcSpeechStub.L0((ListCustomClassesRequest) object);
			default:
				return GrpcSpeechStub.X0((UpdateConfigRequest) object);
		}
	}

	private Object extractFields(Object object) {
		// Types 13 to 19 each cast to their own request class and pass it to the matching HttpJson
		// stub method; every other type is read as a v2 GetPhraseSetRequest.
		switch (this.type) {
			case 13:
				return HttpJsonAdaptationStub.V0((CreatePhraseSetRequest) object);
			case 14:
				return HttpJsonAdaptationStub.O0((DeleteCustomClassRequest) object);
			case 15:
				return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.W0((CreateCustomClassRequest) object);
			case 16:
				return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.f((ListPhraseSetRequest) object);
			case 17:
				return HttpJsonSpeechStub.v1((UpdateRecognizerRequest) object);
			case 18:
				return HttpJsonSpeechStub.Y0((CreateRecognizerRequest) object);
			case 19:
				return HttpJsonSpeechStub.U0((UpdateCustomClassRequest) object);
			default:
				return HttpJsonSpeechStub.h1((GetPhraseSetRequest) object);
		}
	}

	@Override
	public final String f(Context context) {
		return FirebaseCommonRegistrar.a(context);
	}
}
