/*
 * Collects independent static helpers that share no state: showing an announcement fragment,
 * resolving a polymorphic serializer, finding the last element of an integer progression and
 * reporting missing serialized fields. MembersInjector is satisfied with an empty injectMembers.
 */
package billing.internal;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b_2;

import com.instabug.survey.R;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.AnnouncementItem;

import app.fragment.AnnouncementFragment;
import app.survey.ui.AnnouncementFlyFragment;

import dagger.MembersInjector;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class SurveyAnnouncementUtils implements MembersInjector {

    /**
     * J() selects the fragment: 100 adds an AnnouncementFlyFragment with bottom fly animations,
     * 101 adds an AnnouncementFragment with no animations, and any other value does nothing. Only
     * the first item of s() is shown, and nothing happens when s() is null.
     */
    public static void showAnnouncement(FragmentManager fragmentManager, Announcement announcement) {

       switch(announcement.J()) {
        case 100:
            int flyInAnim = R.anim.instabug_anim_flyin_from_bottom;
            int flyOutAnim = R.anim.instabug_anim_flyout_to_bottom;
            if(announcement.s() != null) {
                AnnouncementItem announcementItem = (AnnouncementItem) announcement.s().get(0);
                int featureFlags = AnnouncementFlyFragment.featureFlags;
                Bundle arguments = new Bundle();
                arguments.putSerializable("announcement_item", announcementItem);
                Fragment fragment = new AnnouncementFlyFragment();
                fragment.setArguments(arguments);
                fragmentManager.getClass();
                b_2 fManager = new b_2(fragmentManager);
                fManager.i(flyInAnim, flyOutAnim);
                fManager.h(R.id.instabug_fragment_container, fragment, null);
                fManager.l();
            }
            break;
        case 101:

            AnnouncementItem announcementItem;
            int presenter;
            if(announcement.s() != null) {
                announcementItem = (AnnouncementItem) announcement.s().get(0);
                presenter = AnnouncementFragment.presenter;
                {
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("announcement_item", announcementItem);
                    Fragment fragment = new AnnouncementFragment();
                    fragment.setArguments(arguments);
                    fragmentManager.getClass();
                    b_2 transaction = new b_2(fragmentManager);
                    transaction.i(0, 0);
                    transaction.h(R.id.instabug_fragment_container, fragment, null);
                    transaction.l();
                }
            }
            return;
    }

    }

    /**
     * Returns the serializer that module.b finds. Otherwise it names the value's class, falling
     * back to its string form when b() is null, hands that name and module.c() to k5.c_2.i, and
     * never returns normally.
     */
    public static final ey.e_2 findPolymorphicEncoder(hy.b_2 module, Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        ey.e_2 serialSaver = module.b(encoder, value);
        if (serialSaver == null) {
            ClassReference valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
            wx.c_2 baseClass = module.c();
            Intrinsics.checkNotNullParameter(baseClass, "baseClass");
            String className = valueClass.b();
            if (className == null) { className = String.valueOf(valueClass); }
            k5.c_2.i(className, baseClass);
            throw null;
        }
        return serialSaver;
    }

    // Last value reached when stepping from start towards end by step.
    public static final int progressionLastElement(int start, int end, int step) {
        int first;
        int second;
        int diff;
        // For a positive step, end is moved back to the last value congruent to start. For
        // example, start 1, end 11, step 3 gives 2 minus 1, so diff is 1 and the result is 10.
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            first = end % step;
            // Java's % keeps the dividend's sign, so adding step maps -1 % 3 = -1 to 2.
            if (first < 0) {
                first = (step + first);
            }
            second = start % step;
            if (second < 0) {
                second = (step + second);
            }
            diff = (first - second) % step;
            return end - (diff < 0 ? diff + step : diff);
        } else if (step < 0) {
            if (start <= end) {
                return end;
            }
            step = -step;
            first = start % step;
            if (first < 0) {
                first = (step + first);
            }
            second = end % step;
            if (second < 0) {
                second = (step + second);
            }
            diff = (first - second) % step;
            return end + (diff < 0 ? diff + step : diff);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    /**
     * Bits set in descMask but clear in serialMask are treated as missing. Each such index adds
     * descriptor.f(i) to the list, and the method always ends by throwing. For example, descMask
     * 0b111 and serialMask 0b101 report only index 1.
     */
    public static final void throwMissingFields(int serialMask, int descMask, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ArrayList missingFields = new ArrayList();
        int missingMask = descMask & ~serialMask;
        for (int i = 0; i < 32; i++) {
            if ((missingMask & 1) != 0) {
                missingFields.add(descriptor.f(i));
            }
            // Unsigned shift brings in zeros, so a set top bit is counted only once.
            missingMask >>>= 1;
        }
        throw new MissingFieldException(descriptor.h(), missingFields);
    }

    // This utility class has no injectable members.
    @Override
    public void injectMembers(Object instance) {
    }

}
