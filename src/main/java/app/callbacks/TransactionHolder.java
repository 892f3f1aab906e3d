package app.callbacks;

import h0_2.d_2;

public final class TransactionHolder implements p1.b_2 {
    public d_2 database;
}
