/*
 * Extends the local Contact with a list of company cards. A card can be built from JSON, from an
 * existing Contact or from a Parcel. Parceling writes the Contact part through the superclass
 * first and then the card list, and reading follows the same order.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for contact card.
 */
public class ContactCard extends Contact implements Parcelable {

    @SerializedName("company_cards")
    public List<Company.CompanyCard> companyCards;

    public ContactCard() {
    }

    /**
     * Copies the contact's fields one at a time; companyCards is not set here and stays null until
     * something fills it.
     */
    public ContactCard(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.avatar = contact.avatar;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.friendStatus = contact.friendStatus;
        this.initial = contact.initial;
    }

    /**
     * The superclass reads its fields first, so the list read after it lines up with what
     * writeToParcel wrote after super.writeToParcel.
     */
    protected ContactCard(Parcel in) {
        super(in);
        this.companyCards = new ArrayList<Company.CompanyCard>();
        // readList appends to the list created just above and rebuilds each card with
        // CompanyCard's class loader.
        in.readList(this.companyCards, Company.CompanyCard.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.companyCards);
    }

    public static final Creator<ContactCard> CREATOR = new Creator<ContactCard>() {
        @Override
        public ContactCard createFromParcel(Parcel source) {
            return new ContactCard(source);
        }

        @Override
        public ContactCard[] newArray(int size) {
            return new ContactCard[size];
        }
    };
}
