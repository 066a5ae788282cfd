/*
 * Carries one gift voucher sold with an order item between Android components inside a Parcel.
 * writeToParcel writes the code as a string and the five other fields as typed values, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order. Only the code
 * and value have getters; the other fields are set here and otherwise only travel in the parcel.
 */
package melbeTec.valepresente;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** A gift voucher sold with an order item: its code and validity, the voucher, product, value and item. */
public class ValePresenteItemParcelable implements Parcelable {
    private String mCodigo;
    private Date mDataValidade;
    private Integer mValePresenteId;
    private Integer mProdutoId;
    private Float mValor;
    private Integer mPedidoItemId;

    public ValePresenteItemParcelable() {
    }

    /**
     * Each read must follow the order of writeToParcel; reading out of step would put values into
     * the wrong fields and make the casts fail.
     */
    protected ValePresenteItemParcelable(Parcel in) {
        ClassLoader carregador = getClass().getClassLoader();
        mCodigo = in.readString();
        // writeValue keeps null, so a voucher written with no date or ids comes back with those
        // fields null; the Date travels as a Serializable value.
        mDataValidade = (Date) in.readValue(carregador);
        mValePresenteId = (Integer) in.readValue(carregador);
        mProdutoId = (Integer) in.readValue(carregador);
        mValor = (Float) in.readValue(carregador);
        mPedidoItemId = (Integer) in.readValue(carregador);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCodigo);
        // writeValue is used instead of the primitive writers so that null boxed fields survive
        // the trip.
        dest.writeValue(mDataValidade);
        dest.writeValue(mValePresenteId);
        dest.writeValue(mProdutoId);
        dest.writeValue(mValor);
        dest.writeValue(mPedidoItemId);
    }

    @Override
    public int describeContents() {
        // 0 because the content holds no file descriptors.
        return 0;
    }

    public static final Creator<ValePresenteItemParcelable> CREATOR = new Creator<ValePresenteItemParcelable>() {
        @Override
        public ValePresenteItemParcelable createFromParcel(Parcel in) {
            return new ValePresenteItemParcelable(in);
        }

        @Override
        public ValePresenteItemParcelable[] newArray(int size) {
            return new ValePresenteItemParcelable[size];
        }
    };

    public String getCodigo() {
        return mCodigo;
    }

    public void setCodigo(String codigo) {
        mCodigo = codigo;
    }

    public void setDataValidade(Date dataValidade) {
        mDataValidade = dataValidade;
    }

    public void setValePresenteId(Integer valePresenteId) {
        mValePresenteId = valePresenteId;
    }

    public void setProdutoId(Integer produtoId) {
        mProdutoId = produtoId;
    }

    public Float getValor() {
        return mValor;
    }

    public void setValor(Float valor) {
        mValor = valor;
    }

    public void setPedidoItemId(Integer pedidoItemId) {
        mPedidoItemId = pedidoItemId;
    }
}
