/*
 * Describes an invitation read from a QR code: the account that created it, a numeric source type
 * and a source id. Parceling writes the account with writeValue, then the int, then the string,
 * and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for invitation qrcode entity.
 */
public class InvitationQrcodeEntity implements Parcelable {

    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("source_id")
    public String sourceId;

    public InvitationQrcodeEntity() {
    }

    protected InvitationQrcodeEntity(Parcel in) {
        // readValue rebuilds the account with Contact's class loader and returns null if null was
        // written, so a missing create_account survives a round trip.
        this.createAccount = (Contact) in.readValue(Contact.class.getClassLoader());
        this.fromType = in.readInt();
        this.sourceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.createAccount);
        // from_type is 0 when the JSON leaves it out, and that 0 is what gets parceled.
        dest.writeInt(this.fromType);
        dest.writeString(this.sourceId);
    }

    public static final Creator<InvitationQrcodeEntity> CREATOR = new Creator<InvitationQrcodeEntity>() {
        @Override
        public InvitationQrcodeEntity createFromParcel(Parcel source) {
            return new InvitationQrcodeEntity(source);
        }

        @Override
        public InvitationQrcodeEntity[] newArray(int size) {
            return new InvitationQrcodeEntity[size];
        }
    };
}
