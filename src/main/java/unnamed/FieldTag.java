/*
 * Field property giving the protobuf field number an encoded field is written under.
 */
package unnamed;

public interface FieldTag {
    int tag();
}
