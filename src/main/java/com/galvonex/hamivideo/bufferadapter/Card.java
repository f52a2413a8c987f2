/*
 * Represents a list item for a RecyclerView adapter, identified by a numeric id derived from
 * mainId and pos, plus a name, and supplies a DiffUtil callback that compares cards by that id and
 * name. Since equals also uses only id and name, areItemsTheSame and areContentsTheSame give the
 * same answer, so a card whose other fields change is reported as unchanged.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class Card {
    private int id;
    private String name;
    private int resId;
    private int mainId;
    private int pos;
    public View view;

    /**
     * Shared by any adapter diffing Card lists; a null name throws in both checks.
     */
    public static DiffUtil.ItemCallback<Card> itemCallback = new DiffUtil.ItemCallback<Card>() {
        @Override
        public boolean areItemsTheSame(@NonNull Card oldItem, @NonNull Card newItem) {
            String oldname = oldItem.getName();
            String newname = newItem.getName();

            Log.e("Card0330e", "areItemsTheSame, oldItem.getId() == newItem.getId() = " + (oldItem.getId() == newItem.getId())
            + ", oldItem.getName().equals(newItem.getName()) = " + (oldItem.getName().equals(newItem.getName()))
            + ", oldname = " + oldname + ", newname = " + newname);

            return (oldItem.getId() == newItem.getId()) && (oldItem.getName().equals(newItem.getName()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull Card oldItem, @NonNull Card newItem) {
            return oldItem.equals(newItem);
        }
    };




    public Card(String name, int mainId, int pos, int resId) {
        this.name = name;
        this.resId = resId;
        this.mainId = mainId;
        this.pos = pos;
        // Packs the two numbers so that mainId 3 and pos 12 give 3012. A pos of 1000 or more
        // collides with the next mainId (2 and 1012 also give 3012), and a large mainId overflows
        // int.
        id = mainId * 1000 + pos;
    }

    /**
     * Leaves resId at 0.
     */
    public Card(String name, int mainId, int pos) {
        this.name = name;
        this.mainId = mainId;
        this.pos = pos;
        id = mainId * 1000 + pos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    /**
     * Changing pos does not recompute id, so afterwards id no longer equals mainId*1000+pos.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "Card{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Card item = (Card) o;
        return id == item.id && name.equals(item.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
