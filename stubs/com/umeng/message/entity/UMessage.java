// Stand-in for Umeng push's UMessage (the served class fails bytecode verification on this JVM, and
// no push arrives here anyway): a message as Umeng hands it to the app's handler; only the members
// lorbedor reads.
package com.umeng.message.entity;

public class UMessage {
    /** The custom message's text. */
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
