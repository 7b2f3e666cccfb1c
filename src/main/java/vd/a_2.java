package vd;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import md.a0_2;

import wd.i_2;
import wd.j_2;
import wd.k_2;

/**
 * Holds only the adapters whose isSupported() is true. Order decides priority, since d() and f()
 * use the first adapter that accepts a socket.
 */
public final class a_2 extends h_2 {
    public static final a_2 f = null;
    public static final boolean e = h_2.c.c() && Build.VERSION.SDK_INT >= 29;
    public final List<k_2> d;

    public a_2() {
        k_2 socketAdapter;
        // Slot 0 stays null unless the VM is Dalvik on API 29 or newer. The three factory-based
        // adapters are always created.
        k_2[] socketAdapterArr = new k_2[4];
        int i = 1;
        // The first adapter is only used on a Dalvik VM running API 29 or newer.
        if (!(h2.f_2.g("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29)) {
            i = 0;
        }
        if (i != 0) {
            socketAdapter = new wd.a_2();
        } else {
            socketAdapter = null;
        }
        j_2.a_2 factory2 = wd.f_2.f;
        socketAdapterArr[0] = socketAdapter;
        socketAdapterArr[1] = new j_2(factory2);
        j_2.a_2 factory3 = i_2.a;
        socketAdapterArr[2] = new j_2(factory3);
        j_2.a_2 factory4 = wd.g_2.a;
        socketAdapterArr[3] = new j_2(factory4);
        List adapters = h2.f_2.z(socketAdapterArr);
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) adapters).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((k_2) next).isSupported()) {
                arrayList.add(next);
            }
        }
        this.d = arrayList;
    }

    @Override
    public yd.c_2 b(X509TrustManager trustManager) {
        yd.c_2 cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            // Extensions are not available for this trust manager; the fallback below is used.
        }
        if (extensions != null) {
            cleaner = new wd.b(trustManager, extensions);
        }
        return cleaner != null ? cleaner : new yd.a_2(c(trustManager));
    }

    @Override
    public void d(SSLSocket socket, String hostname, List<? extends a0_2> protocols) {
        // protocols must be non-null. If no adapter accepts the socket, it is left unconfigured.
        h2.f_2.n(protocols, "protocols");
        Iterator<k_2> it = this.d.iterator();
        k_2 socketAdapter = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            k_2 next = it.next();
            if (next.a(socket)) {
                socketAdapter = next;
                break;
            }
        }
        k_2 socketAdapter2 = socketAdapter;
        if (socketAdapter2 != null) {
            socketAdapter2.c(socket, hostname, protocols);
        }
    }

    @Override
    public String f(SSLSocket socket) {
        Iterator<k_2> it = this.d.iterator();
        k_2 socketAdapter = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            k_2 next = it.next();
            if (next.a(socket)) {
                socketAdapter = next;
                break;
            }
        }
        k_2 socketAdapter2 = socketAdapter;
        if (socketAdapter2 != null) {
            return socketAdapter2.b(socket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean h(String hostname) {
        h2.f_2.n(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
