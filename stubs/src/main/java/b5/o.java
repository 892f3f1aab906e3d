// Stand-in for the obfuscated lambda class b5.o: the DeferredHandler that sets a DeferredNativeBridge's
// delegate once the native bridge is available.
package b5;

import app.nativecrash.DeferredNativeBridge;
import app.nativecrash.NativeSessionBridge;

public final class o implements sb.a_2.a_3<NativeSessionBridge> {
    public final DeferredNativeBridge bridge;

    public o(DeferredNativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void b(sb.b_2<NativeSessionBridge> provider) {
        bridge.delegate.set(provider.get());
    }
}
