// Stand-in for Firebase encoders' ProtoEnum (renamed): an enum with a fixed wire number.
package app.encoding;

public interface NumberedEnum {
    int getNumber();
}
