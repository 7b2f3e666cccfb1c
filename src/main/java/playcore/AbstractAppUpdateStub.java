/*
 * Abstract receiving-side binder base for AppUpdateService; it hands a null interface descriptor
 * to BinderStub and exposes a zero DEFAULT_FLAGS constant.
 */
package playcore;

public abstract class AbstractAppUpdateStub extends BinderStub implements AppUpdateService {

    protected AbstractAppUpdateStub() {
        super(null);
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
