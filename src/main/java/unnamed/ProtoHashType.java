/*
 * Tink HashType proto enum; UNRECOGNIZED stands for a number this build does not know.
 */
package unnamed;

public enum ProtoHashType {
    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    SHA224(5),
    UNRECOGNIZED(-1);

    private final int number;

    ProtoHashType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ProtoHashType forNumber(int number) {
        for (ProtoHashType type : values()) {
            if (type.number == number && type != UNRECOGNIZED) {
                return type;
            }
        }
        return UNRECOGNIZED;
    }
}
