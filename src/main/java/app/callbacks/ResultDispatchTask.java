/*
 * Dispatches one of four deferred deliveries picked by kind, each casting the target and the
 * single argument to the types its branch needs. Kind 0 reports a raw SQL string with no bind
 * arguments to a Room query callback. Kind 1 passes a list to the target, and kind 2 passes an
 * exception to the listener held by the target. Any other kind delivers a result event to the
 * listener stored as a map entry's key.
 */
package app.callbacks;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.events.ResultEvent;
import app.events.ResultListener;

public final class ResultDispatchTask implements Runnable {
    public final Object arg;
    public final Object target;
    public final int kind;

    public ResultDispatchTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TransactionHolder transactionHolder = (TransactionHolder) this.target;
                String str = (String) this.arg;
                // The statement is reported with an empty bind-argument list.
                transactionHolder.database.onQuery(str, Collections.emptyList());
                break;
            }
            case 1: {
                j3.j_2.j_3 holder = (j3.j_2.j_3) this.target;
                List list = (List) this.arg;
                holder.a(list);
                break;
            }
            case 2: {
                i5.o.a_2 holder = (i5.o.a_2) this.target;
                Exception error = (Exception) this.arg;
                i5.o listener = holder.b;
                listener.o(error);
                break;
            }
            default: {
                // Only the entry's key is used; its value is ignored here.
                Map.Entry entry = (Map.Entry) this.target;
                ResultEvent result = (ResultEvent) this.arg;
                ((ResultListener) entry.getKey()).onResult(result);
                break;
            }
        }
    }
}
