package com.calmeto.dev.fs;

/**
 * How a field's registers become its raw value: one or two big-endian registers (the high one
 * first), unsigned or signed; ENUM is an unsigned register that names its values.
 */
public enum FieldStruct {
    U16, S16, U32, S32, ENUM;

    public boolean isEnum() {
        return this == ENUM;
    }

    /**
     * The raw value at buf[seek]: an Integer, or a Long for U32.
     */
    public Object decode(byte[] buf, int seek) {
        int hi = (buf[seek] & 0xFF) << 8 | (buf[seek + 1] & 0xFF);
        switch (this) {
            case S16:
                return (int) (short) hi;
            case U32:
                return ((long) hi << 16 | (buf[seek + 2] & 0xFF) << 8 | (buf[seek + 3] & 0xFF)) & 0xFFFFFFFFL;
            case S32:
                return hi << 16 | (buf[seek + 2] & 0xFF) << 8 | (buf[seek + 3] & 0xFF);
            default:
                return hi;
        }
    }
}
