package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a Kotlin function (the update checks of InAppUpdateHelper).
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 function;

    public SuccessListenerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is passed on untyped, so the function must accept whatever type the task
        // produces.
        function.invoke(result);
    }
}
