/*
 * Gson target pairing a timestamp string with the contacts parsed from the accounts key.
 */
package com.lorbedor.data.model.net.contact;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactStamp {

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("accounts")
    public List<Contact> contacts;
}
