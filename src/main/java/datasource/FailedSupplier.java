/*
 * Supplies a newly created FailedDataSource on each get(), passing the stored throwable to its g
 * method. The constructor accepts only a NullPointerException. A null throwable makes get() throw
 * NullPointerException before g is called.
 */
package datasource;

import com.facebook.datasource.AbstractDataSource;

import common.ValueSupplier;

public final class FailedSupplier implements ValueSupplier {

    public final Throwable throwable;

    public FailedSupplier(NullPointerException throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object get() {
        Throwable throwable = this.throwable;
        FailedDataSource dataSource;
        dataSource = FailedDataSource.create();
        if(throwable == null) throw new NullPointerException();
        dataSource.g(null, throwable);
        return dataSource;
    }
}
