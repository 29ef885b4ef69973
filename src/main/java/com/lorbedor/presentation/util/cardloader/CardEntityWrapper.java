package com.lorbedor.presentation.util.cardloader;

/**
 * A card's entity (Task for "task", ScheduleDetail for "calendar", Post for "post" and "vote")
 * with its module name; hasLoaded tells it was fetched in this session.
 */
public class CardEntityWrapper {
    public final String md;
    public final Object entity;
    public boolean hasLoaded;

    public CardEntityWrapper(String md, Object entity, boolean hasLoaded) {
        this.md = md;
        this.entity = entity;
        this.hasLoaded = hasLoaded;
    }

    @Override
    public String toString() {
        return "CardEntityWrapper{md='" + md + "', entity=" + entity + ", hasLoaded=" + hasLoaded + '}';
    }
}
