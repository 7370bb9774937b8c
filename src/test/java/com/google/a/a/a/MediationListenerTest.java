package com.google.a.a.a;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.c.d;
import com.google.android.gms.ads.c.f;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediationListenerTest {

    private final a_2 adapter = new a_2();
    private final List<String> calls = new ArrayList<>();

    /** A listener that records each call as its method name and arguments. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args[0] == adapter ? "" : "?") + Arrays.asList(args).subList(1, args.length));
            return null;
        }));
    }

    private void fire(com.google.android.gms.ads.a_2 forwarder) {
        forwarder.a();
        forwarder.a(3);
        forwarder.b();
        forwarder.c();
        forwarder.d();
        forwarder.e();
    }

    @Test
    public void eachAdCallbackReachesItsPairedListenerMethodWithTheAdapter() {
        List<String> expected = Arrays.asList("c[]", "a[3]", "a[]", "b[]", "d[]", "e[]");
        fire(new b(adapter, recorder(d.class)));
        assertEquals(expected, calls);
        calls.clear();
        fire(new c(adapter, recorder(f.class)));
        assertEquals(expected, calls);
    }
}
