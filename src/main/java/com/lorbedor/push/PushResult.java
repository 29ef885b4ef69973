package com.lorbedor.push;

/**
 * What a push channel delivers when a notification is opened: the push type, the entity it is
 * about and, for web pushes, the url. Parsed with fastjson, which needs the public fields.
 */
public class PushResult {
    public int type;
    public String entityid;
    public String url;

    @Override
    public String toString() {
        return "PushResult{type=" + type + ", entityid='" + entityid + "', url='" + url + "'}";
    }
}
