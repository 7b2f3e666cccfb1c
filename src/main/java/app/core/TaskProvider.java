package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.appupdate.p_2;
import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.d1_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import inject.InstanceProvider;
import playcore.ValueSupplier;
import shared.StatusTransitions;
import shared.Strings;

/**
 * Roles depend on kind: HTTP cache provider, app update component, or session status check.
 */
public class TaskProvider implements InstanceProvider, ValueSupplier, c1_2 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * unmodifiableList returns views, so later changes to the passed lists still show through.
     */
    public TaskProvider(List list, List list2) {
        this.kind = 1;
        this.first = Collections.unmodifiableList(list);
        this.second = Collections.unmodifiableList(list2);
    }

    @Override // inject.InstanceProvider
    public Object get() {
        ApiUrlUtil urlUtil = (ApiUrlUtil) this.first;
        Application application = (Application) ((InstanceProvider) this.second).get();
        Objects.requireNonNull(urlUtil);
        // The HTTP cache sits in the app cache directory, capped at 10485760 bytes, which is 10 *
        // 1024 * 1024.
        return new okhttp3.Cache(application.getCacheDir(), 10485760L);
    }

    @Override // playcore.ValueSupplier
    public Object zza() {
        switch (this.kind) {
            case 2: {
                Context context = ((com.google.android.play.core.appupdate.l_2) (ValueSupplier) this.first).a();
                Object objZza = ((ValueSupplier) this.second).zza();
                return new com.google.android.play.core.appupdate.o_2(context, (p_2) objZza);
            }
            default: {
                d1_2 sessionTracker = (d1_2) this.first;
                Bundle bundle = (Bundle) this.second;
                Objects.requireNonNull(sessionTracker);
                // getInt returns 0 for a missing key, so a bundle without session_id gives TRUE,
                // as do unknown sessions.
                int sessionId = bundle.getInt("session_id");
                Boolean result;
                if (sessionId == 0) {
                    result = Boolean.TRUE;
                } else {
                    Map sessions = sessionTracker.e;
                    Integer key = sessionId;
                    if (!sessions.containsKey(key)) {
                        result = Boolean.TRUE;
                    } else {
                        a1_2 session = (a1_2) sessionTracker.e.get(key);
                        // Status 6 is never left again
                        if (session.c.d == 6) {
                            // Otherwise TRUE means the move from the stored status to the new one
                            // is not allowed.
                            result = Boolean.FALSE;
                        } else {
                            // The status key is "status" plus the suffix from d1_2.d. A missing
                            // key reads as 0.
                            int newStatus = bundle.getInt(Strings.concat("status", d1_2.d(bundle)));
                            result = !StatusTransitions.isAllowed(session.c.d, newStatus);
                        }
                    }
                }
                return result;
            }
        }
    }

    public TaskProvider(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }
}
