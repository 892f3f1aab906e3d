/*
 * Runs one of two deferred calls picked by kind, each taking a target plus two extra objects. Kind
 * 0 forwards a query's SQL and its collected bind arguments to a Room query callback. Any other
 * kind hands an ExoPlayer Format and its DecoderReuseEvaluation to the listener held by the
 * target.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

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
        switch (this.kind) {
            case 0: {
                TransactionHolder transactionHolder = (TransactionHolder) this.target;
                SupportSQLiteQuery entry = (SupportSQLiteQuery) arg;
                ItemListHolder itemListHolder = (ItemListHolder) extra;
                // The bind arguments come from the item list holder, not from the query object, so
                // they must already be gathered for this SQL.
                transactionHolder.database.onQuery(entry.getSql(), itemListHolder.items);
                break;
            }
            default: {
                i5.o.a_2 holder = (i5.o.a_2) this.target;
                Format format = (Format) arg;
                DecoderReuseEvaluation reuseInfo = (DecoderReuseEvaluation) extra;
                i5.o listener = holder.b;
                listener.U(format);
                // The format reaches the listener through two calls in this order; the second also
                // carries the decoder reuse result.
                holder.b.Z(format, reuseInfo);
                break;
            }
        }
    }
}
