/*
 * Carries a gift voucher payment, its code and the order it pays, inside a Parcel; writeToParcel
 * and the Parcel constructor, reached through CREATOR, write and read the two fields in the same
 * order, and getters and setters expose both.
 */
package melbeTec.valepresente;

import android.os.Parcel;
import android.os.Parcelable;

/** A gift voucher accepted as payment: its code and the order paid. */
public class ValePresentePagamentoParcelable implements Parcelable {
    private String mCodigo;
    private Integer mPedidoId;

    public ValePresentePagamentoParcelable() {
    }

    protected ValePresentePagamentoParcelable(Parcel in) {
        mCodigo = in.readString();
        // A null order id written by writeValue comes back as null here, so mPedidoId may be null
        // after reading.
        mPedidoId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCodigo);
        dest.writeValue(mPedidoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ValePresentePagamentoParcelable> CREATOR = new Creator<ValePresentePagamentoParcelable>() {
        @Override
        public ValePresentePagamentoParcelable createFromParcel(Parcel in) {
            return new ValePresentePagamentoParcelable(in);
        }

        @Override
        public ValePresentePagamentoParcelable[] newArray(int size) {
            return new ValePresentePagamentoParcelable[size];
        }
    };

    public String getCodigo() {
        return mCodigo;
    }

    public void setCodigo(String codigo) {
        mCodigo = codigo;
    }

    public Integer getPedidoId() {
        return mPedidoId;
    }

    public void setPedidoId(Integer pedidoId) {
        mPedidoId = pedidoId;
    }
}
