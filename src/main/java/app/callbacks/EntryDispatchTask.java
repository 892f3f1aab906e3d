package app.callbacks;

import g5.n0_2;
import j5.g_2;
import v6.f0_2;

public final class EntryDispatchTask implements Runnable {
    public final Object arg;
    public final Object target;
    public final Object extra;
    public final int kind;

    public EntryDispatchTask(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int ignored;
        switch (this.kind) {
            case 0: {
                TransactionHolder transactionHolder = (TransactionHolder) this.target;
                p1.e_2 entry = (p1.e_2) arg;
                ItemListHolder itemListHolder = (ItemListHolder) extra;
                transactionHolder.database.a(entry.i(), itemListHolder.items);
                break;
            }
            default: {
                i5.o.a_2 holder = (i5.o.a_2) this.target;
                n0_2 format = (n0_2) arg;
                g_2 reuseInfo = (g_2) extra;
                i5.o listener = holder.b;
                ignored = f0_2.a;
                listener.U(format);
                holder.b.Z(format, reuseInfo);
                break;
            }
        }
    }
}
