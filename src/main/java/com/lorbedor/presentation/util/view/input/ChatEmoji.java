package com.lorbedor.presentation.util.view.input;

/**
 * One emoji of the picker: its picture and the text it stands for; equal when the texts are.
 */
public class ChatEmoji {
    private int id;
    private String character;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatEmoji)) {
            return false;
        }
        String other = ((ChatEmoji) o).character;
        return character == null ? other == null : character.equals(other);
    }

    @Override
    public int hashCode() {
        return character == null ? 0 : character.hashCode();
    }
}
