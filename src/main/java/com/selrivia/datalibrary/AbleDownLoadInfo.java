package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The dat of downLoadNotProtocol: the protocol file (name, Base64 data), the kanban points and the
 * packet groups. The points and groups go to the device screen as Parcelable extras.
 */
public class AbleDownLoadInfo {

    public String name;
    public String data;
    public ArrayList<QueryKanbanField> kanbanFieldList;
    public ArrayList<Packet> list;

    /**
     * One point: its name, unit (uint), order and optional (field id). Reads follow the order
     * writeToParcel writes.
     */
    public static class QueryKanbanField implements Parcelable {
        public String optional;
        public String name;
        public int order;
        public String uint;

        protected QueryKanbanField(Parcel in) {
            optional = in.readString();
            name = in.readString();
            order = in.readInt();
            uint = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optional);
            dest.writeString(name);
            dest.writeInt(order);
            dest.writeString(uint);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QueryKanbanField> CREATOR = new Creator<QueryKanbanField>() {
            @Override
            public QueryKanbanField createFromParcel(Parcel in) {
                return new QueryKanbanField(in);
            }

            @Override
            public QueryKanbanField[] newArray(int size) {
                return new QueryKanbanField[size];
            }
        };
    }

    /**
     * One packet group: its English and Chinese names, its number and its points.
     */
    public static class Packet implements Parcelable {
        public String packNameE;
        public String packNameC;
        public int number;
        public ArrayList<QueryKanbanField> packets;

        protected Packet(Parcel in) {
            packNameE = in.readString();
            packNameC = in.readString();
            number = in.readInt();
            packets = in.createTypedArrayList(QueryKanbanField.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packNameE);
            dest.writeString(packNameC);
            dest.writeInt(number);
            dest.writeTypedList(packets);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Packet> CREATOR = new Creator<Packet>() {
            @Override
            public Packet createFromParcel(Parcel in) {
                return new Packet(in);
            }

            @Override
            public Packet[] newArray(int size) {
                return new Packet[size];
            }
        };
    }
}
