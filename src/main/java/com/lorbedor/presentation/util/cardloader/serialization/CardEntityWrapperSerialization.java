/*
 * Gson adapter pair for card cache entries. The md string chooses the concrete class used both for
 * writing and for reading the entity, so an unknown or missing md gives an entry with md only and
 * no entity. Deserialized wrappers always have hasLoaded false.
 */
package com.lorbedor.presentation.util.cardloader.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.cardloader.CardEntityWrapper;

import java.lang.reflect.Type;

/**
 * Stores a card cache entry as {"md": ..., "entity": {...}}; the entity is read back as the type
 * its md names. Entries read back count as not loaded in this session.
 */
public class CardEntityWrapperSerialization implements JsonSerializer<CardEntityWrapper>, JsonDeserializer<CardEntityWrapper> {

    /**
     * One mapping is shared by serialize and deserialize, so an md added here works in both
     * directions; "post" and "vote" both map to Post.
     */
    private static Class<?> entityClass(String md) {
        if (md == null) {
            return null;
        }
        switch (md) {
            case "task":
                return Task.class;
            case "calendar":
                return ScheduleDetail.class;
            case "post":
            case "vote":
                return Post.class;
            default:
                return null;
        }
    }

    @Override
    public JsonElement serialize(CardEntityWrapper src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("md", src.md);
        Class<?> type = entityClass(src.md);
        // When md is unknown the entity is not stored at all, only the md.
        if (src.entity != null && type != null) {
            json.add("entity", context.serialize(src.entity, type));
        }
        return json;
    }

    @Override
    public CardEntityWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Input that is not an object, such as an array or a primitive, becomes null rather than a
        // parse error.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // A missing or JSON-null md gives null, which entityClass maps to no type.
        String md = object.has("md") && !object.get("md").isJsonNull() ? object.get("md").getAsString() : null;
        Class<?> type = entityClass(md);
        // For example, {"md":"vote","entity":{...}} is read as a Post, while {"md":"chat",...}
        // keeps md "chat" with a null entity.
        Object entity = type != null && object.has("entity") ? context.deserialize(object.get("entity"), type) : null;
        return new CardEntityWrapper(md, entity, false);
    }
}
