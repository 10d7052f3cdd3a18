/*
 * Describes one protobuf map entry, with its key and value field types held in a
 * MapEntryLite$Metadata and its default value. computeSerializedSize gives the encoded byte count
 * of one key/value pair, written as field 1 and field 2. For each field it adds the tag size to
 * the body size, choosing the body size by the field type's ordinal. Fixed-width types add a
 * constant, and varint types add the varint length. Strings, bytes and messages add their length
 * plus a varint length prefix.
 */
package com.google.protobuf;

import com.google.firebase.perf.v1.ApplicationProcessState;

public final class MapEntryLite {
    public final Object key;
    public final MapEntryLite$Metadata metadata;
    public final Object value;

    /**
     * The field types go into the metadata, where computeSerializedSize reads them back from
     * keyType and valueType.
     */
    public MapEntryLite(WireFormat$FieldType$1 keyFieldType, WireFormat$FieldType valueFieldType, Object defaultValue) {
        this.metadata = new MapEntryLite$Metadata(keyFieldType, valueFieldType, defaultValue);
        this.key = "";
        this.value = defaultValue;
    }

    /**
     * The key is encoded as field 1 and the value as field 2. A key of Integer 5 in case 4 has a
     * 1-byte tag and a 1-byte varint, giving 2. A value of String "hi" in case 8 has a 1-byte tag,
     * a 1-byte length and 2 bytes of text, giving 4, for a total of 6.
     */
    public static int computeSerializedSize(MapEntryLite$Metadata metadata, Object key, Object value) {
        WireFormat$FieldType keyFieldType = (WireFormat$FieldType) metadata.keyType;
        int keyTagSize = CodedOutputStream$ArrayEncoder.computeTagSize(1);
        // A GROUP is written between a start tag and an end tag, so its tag cost counts twice.
        if (keyFieldType == WireFormat$FieldType.GROUP) {
            keyTagSize *= 2;
        }
        int keySize;
        int keyLength;
        switch (keyFieldType.ordinal()) {
            case 0:
                ((Double) key).doubleValue();
                keySize = 8;
                break;
            case 1:
                ((Float) key).floatValue();
                keySize = 4;
                break;
            case 2:
                // Varint length grows with magnitude, from 1 byte for 0 to 127 up to 10 bytes for
                // the largest 64-bit values.
                keySize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag(((Long) key).longValue());
                break;
            case 3:
                keySize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag(((Long) key).longValue());
                break;
            case 4:
                keySize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).longValue();
                keySize = 8;
                break;
            case 6:
                ((Integer) key).intValue();
                keySize = 4;
                break;
            case 7:
                ((Boolean) key).booleanValue();
                keySize = 1;
                break;
            case 8:
                // String-typed data may arrive as a ByteString leaf or as a String. Either way the
                // size is the byte length plus its varint length prefix.
                if (key instanceof ByteString$LeafByteString) {
                    keyLength = ((ByteString$LeafByteString) key).size();
                    keySize = keyLength + CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(keyLength);
                    break;
                }
                keySize = CodedOutputStream$ArrayEncoder.computeStringSizeNoTag((String) key);
                break;
            case 9:
                // No length prefix is added here, unlike case 10, since the doubled tag above
                // delimits this body.
                keySize = ((GeneratedMessageLite) ((AbstractMessageLite) key)).getSerializedSize(null);
                break;
            case 10:
                keyLength = ((GeneratedMessageLite) ((AbstractMessageLite) key)).getSerializedSize(null);
                keySize = keyLength + CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(keyLength);
                break;
            case 11:
                if (key instanceof ByteString$LeafByteString) {
                    keyLength = ((ByteString$LeafByteString) key).size();
                    keySize = keyLength + CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(keyLength);
                    break;
                }
                keyLength = ((byte[]) key).length;
                keySize = keyLength + CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(keyLength);
                break;
            case 12:
                // Read as unsigned, so a negative int still takes at most 5 bytes.
                keySize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(((Integer) key).intValue());
                break;
            case 13:
                // Enum data may be an EnumLite object or a raw Integer number. Both are sized as
                // int32 varints.
                if (key instanceof Internal$EnumLite) {
                    keySize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((ApplicationProcessState) key).value);
                } else {
                    keySize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((Integer) key).intValue());
                }
                break;
            case 14:
                ((Integer) key).intValue();
                keySize = 4;
                break;
            case 15:
                ((Long) key).longValue();
                keySize = 8;
                break;
            case 16:
                int intKey = ((Integer) key).intValue();
                // Zigzag mapping keeps small negatives short. -1 maps to 1 and 1 maps to 2, each 1
                // byte, where a plain int32 varint of -1 would take 10.
                keySize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag((intKey >> 31) ^ (intKey << 1));
                break;
            case 17:
                long longKey = ((Long) key).longValue();
                keySize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag((longKey >> 63) ^ (longKey << 1));
                break;
            default:
                // Reached only for an ordinal outside the 18 handled cases.
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        int keyEntrySize = keySize + keyTagSize;
        WireFormat$FieldType valueFieldType = (WireFormat$FieldType) metadata.valueType;
        // Field 2 has a 1-byte tag, like field 1, and it is doubled for GROUP for the same reason.
        int valueTagSize = CodedOutputStream$ArrayEncoder.computeTagSize(2);
        if (valueFieldType == WireFormat$FieldType.GROUP) {
            valueTagSize *= 2;
        }
        int serializedSize;
        int valueLength;
        switch (valueFieldType.ordinal()) {
            case 0:
                ((Double) value).doubleValue();
                serializedSize = 8;
                break;
            case 1:
                ((Float) value).floatValue();
                serializedSize = 4;
                break;
            case 2:
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag(((Long) value).longValue());
                break;
            case 3:
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag(((Long) value).longValue());
                break;
            case 4:
                serializedSize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).longValue();
                serializedSize = 8;
                break;
            case 6:
                ((Integer) value).intValue();
                serializedSize = 4;
                break;
            case 7:
                ((Boolean) value).booleanValue();
                serializedSize = 1;
                break;
            case 8:
                if (value instanceof ByteString$LeafByteString) {
                    valueLength = ((ByteString$LeafByteString) value).size();
                    // Same length-prefixed sizing as the key, with the prefix length added after
                    // the body length.
                    serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(valueLength) + valueLength;
                    break;
                }
                serializedSize = CodedOutputStream$ArrayEncoder.computeStringSizeNoTag((String) value);
                break;
            case 9:
                serializedSize = ((GeneratedMessageLite) ((AbstractMessageLite) value)).getSerializedSize(null);
                break;
            case 10:
                valueLength = ((GeneratedMessageLite) ((AbstractMessageLite) value)).getSerializedSize(null);
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(valueLength) + valueLength;
                break;
            case 11:
                if (value instanceof ByteString$LeafByteString) {
                    valueLength = ((ByteString$LeafByteString) value).size();
                    serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(valueLength) + valueLength;
                    break;
                }
                valueLength = ((byte[]) value).length;
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(valueLength) + valueLength;
                break;
            case 12:
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag(((Integer) value).intValue());
                break;
            case 13:
                if (value instanceof Internal$EnumLite) {
                    serializedSize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((ApplicationProcessState) value).value);
                } else {
                    serializedSize = CodedOutputStream$ArrayEncoder.computeInt32SizeNoTag(((Integer) value).intValue());
                }
                break;
            case 14:
                ((Integer) value).intValue();
                serializedSize = 4;
                break;
            case 15:
                ((Long) value).longValue();
                serializedSize = 8;
                break;
            case 16:
                int intValue = ((Integer) value).intValue();
                // Same zigzag mapping as the key. A value of -2 maps to 3, which takes 1 byte.
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt32SizeNoTag((intValue >> 31) ^ (intValue << 1));
                break;
            case 17:
                long longValue = ((Long) value).longValue();
                serializedSize = CodedOutputStream$ArrayEncoder.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1));
                break;
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        // The sum of the value body, the value tag, and the key body plus its tag, computed
        // earlier as keyEntrySize.
        return serializedSize + valueTagSize + keyEntrySize;
    }
}
