/*
 * Rebuilds objects from Android Parcels, with the int chosen at construction picking the target
 * type: values 0 to 26 each name one class, and any other value falls back to RemoteMessage. Types
 * 0, 4 and 5 hand the whole parcel to a constructor, and types 1 to 3 read raw values in a fixed
 * order. Type 6 onward and the fallback read the SafeParcel layout: an object header that gives
 * the end position, then id-tagged fields that may arrive in any order. Each field fills a local
 * that starts as null, false or zero, and the locals are then passed to the target's constructor.
 * newArray switches on the same selector, so both methods must be changed together.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.firebase_auth_api.zzaea;
import com.google.android.gms.internal.firebase_auth_api.zzaec;
import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.timepicker.g_2;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import auth.ActionSettings;
import auth.CodeHolder;
import auth.CredentialData;
import auth.EmailLinkData;
import auth.EmptyMarker;
import auth.FactorInfo;
import auth.FlaggedPair;
import auth.LabelPair;
import auth.SignInSettings;
import auth.StringPair;
import auth.StringToken;
import auth.TextHolder;
import auth.TimedFactorInfo;

import authdata.AdditionalInfo;
import authdata.FactorList;
import authdata.FactorResolution;
import authdata.FactorSession;
import authdata.SignInResult;
import authdata.TimeMetadata;
import authdata.UserData;
import authdata.UserInfoData;

import result.ResultWrapper;

/**
 * One creator for many parcelable types; {@code type} selects which type is read and which array is made.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selector read by both createFromParcel and newArray. It is final, so one instance always
     * yields one kind of object. Any int is accepted, and values outside 0 to 26, including
     * negatives, all take the RemoteMessage branch.
     */
    public final int type;

    /**
     * Nothing is checked here, so an unintended value such as 27 or -1 still builds a creator,
     * which then quietly reads and makes RemoteMessage objects.
     */
    public ParcelableCreator(int i) {
        this.type = i;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position
     * after it, so a caller reading several objects must call it once per object in the order they
     * were written. Malformed SafeParcel data makes the SafeParcelReader calls throw instead of
     * returning a partial object.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Nothing is read in this method for this type; the parcel, still at its current
            // position, goes straight to the ParcelEntry constructor.
            case 0:
                return new ParcelEntry(parcel);
            case 1: {
                // Raw reads have no field ids, so the order of these four reads must match the
                // order the writer used. Swapping two lines would silently put each value in the
                // wrong slot.
                o_2 start = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                o_2 end = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                o_2 openAt = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                b_2 validator = (b_2) parcel.readParcelable(b_2.class.getClassLoader());
                // The constructor's argument order differs from the read order: the fourth value
                // read goes in the third slot and the third value read goes last.
                return new c_2(start, end, validator, openAt);
            }
            case 2:
                // One raw long is the whole payload. No header or length precedes it.
                return new d_2(parcel.readLong());
            case 3:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument of o_2.a. For example, a parcel holding 5 then 9 calls
                // o_2.a(5, 9).
                return o_2.a(parcel.readInt(), parcel.readInt());
            case 4:
                // Like type 0, the parcel is handed to the ResultWrapper constructor without any
                // reads here.
                return new ResultWrapper(parcel);
            case 5:
                // The parcel is handed to the g_2 constructor unread.
                return new g_2(parcel);
            case 6: {
                // Reads the SafeParcel object header and returns the absolute data position where
                // this object ends. Every field loop below stops at that position, and a header
                // that is not an object header throws a SafeParcelReader.ParseException.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Each local keeps its starting value when its field id never appears. A parcel
                // holding only fields 1 and 12 therefore gives a UserData whose strings and lists
                // are null, tenthFlag false and eighthFlag null.
                zzadg apiResponse = null;
                UserInfoData userInfo = null;
                String thirdText = null;
                String fourthText = null;
                ArrayList infoList = null;
                ArrayList stringList = null;
                String seventhText = null;
                // This is a boxed Boolean filled by readBooleanObject, so when field 8 is absent
                // the value stays null and differs from an explicit false. Field 10, by contrast,
                // is a primitive that cannot express absence.
                Boolean eighthFlag = null;
                TimeMetadata metadata = null;
                boolean tenthFlag = false;
                CredentialData credentialData = null;
                FactorList factorList = null;
                // Fields are dispatched by id rather than position, so the writer may emit them in
                // any order. When an id appears twice, the later value overwrites the earlier one.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // Each field begins with a header int. readHeader consumes it, and the field
                    // id and payload size come from that value.
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // getFieldId takes the low 16 bits of the header. A header whose low 16 bits
                    // equal 3 therefore goes to case 3 whatever its size bits hold.
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            // A nested object is parsed with the supplied CREATOR for its type. A
                            // field written as null comes back as null here.
                            apiResponse = SafeParcelReader.createParcelable(parcel, readHeader, zzadg.CREATOR);
                            break;
                        case 2:
                            userInfo = SafeParcelReader.createParcelable(parcel, readHeader, UserInfoData.CREATOR);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            // Builds a list of UserInfoData from field 5 using that type's
                            // CREATOR. It is a separate value from the single userInfo read from
                            // field 2.
                            infoList = SafeParcelReader.createTypedList(parcel, readHeader, UserInfoData.CREATOR);
                            break;
                        case 6:
                            // Field 6 is a list of plain strings, read without any CREATOR.
                            stringList = SafeParcelReader.createStringList(parcel, readHeader);
                            break;
                        case 7:
                            seventhText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 8:
                            eighthFlag = SafeParcelReader.readBooleanObject(parcel, readHeader);
                            break;
                        case 9:
                            metadata = SafeParcelReader.createParcelable(parcel, readHeader, TimeMetadata.CREATOR);
                            break;
                        case 10:
                            tenthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 11:
                            credentialData = SafeParcelReader.createParcelable(parcel, readHeader, CredentialData.CREATOR);
                            break;
                        case 12:
                            factorList = SafeParcelReader.createParcelable(parcel, readHeader, FactorList.CREATOR);
                            break;
                        // Unknown ids are stepped over using the size in their header, so data
                        // from a writer with extra fields still parses. Without this skip, the
                        // parcel position would land inside the unknown payload and the next
                        // header read would be garbage.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Checks that the loop stopped exactly at the end position from the header and
                // throws otherwise. A field whose size ran past the end is caught here rather than
                // silently accepted.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 12 in order, so adding a field means adding a
                // case above and a constructor slot in the same position.
                return new UserData(apiResponse, userInfo, thirdText, fourthText, infoList, stringList, seventhText, eighthFlag, metadata, tenthFlag, credentialData, factorList);
            }
            case 7: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Both times default to 0 when their fields are missing.
                long firstTime = 0;
                long secondTime = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    // The chain handles id 1, sends every id other than 2 to the skip branch, and
                    // leaves the final else for id 2. With ids 2, 1 and 7 in that order,
                    // secondTime is set, then firstTime, and field 7 is skipped.
                    if (fieldId == 1) {
                        firstTime = SafeParcelReader.readLong(parcel, readHeader);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        secondTime = SafeParcelReader.readLong(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Field 1 supplies the first constructor argument and field 2 the second.
                return new TimeMetadata(firstTime, secondTime);
            }
            case 8: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Two separate lists: field 1 holds FactorInfo items and field 6 holds
                // TimedFactorInfo items, each built with its own CREATOR.
                ArrayList factors = null;
                FactorSession session = null;
                String thirdText = null;
                CredentialData credentialData = null;
                UserData userData = null;
                ArrayList timedFactors = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            factors = SafeParcelReader.createTypedList(parcel, readHeader, FactorInfo.CREATOR);
                            break;
                        case 2:
                            session = SafeParcelReader.createParcelable(parcel, readHeader, FactorSession.CREATOR);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            credentialData = SafeParcelReader.createParcelable(parcel, readHeader, CredentialData.CREATOR);
                            break;
                        case 5:
                            // Field 5 is a whole UserData nested inside this object and parsed by
                            // UserData.CREATOR. Its end is set by its own header, not by this
                            // object's end position.
                            userData = SafeParcelReader.createParcelable(parcel, readHeader, UserData.CREATOR);
                            break;
                        case 6:
                            timedFactors = SafeParcelReader.createTypedList(parcel, readHeader, TimedFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 6 in order, and any field not present is passed
                // as null.
                return new FactorResolution(factors, session, thirdText, credentialData, userData, timedFactors);
            }
            case 9: {
                // Two strings and a FactorInfo list. Each missing field stays null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                ArrayList factors = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        factors = SafeParcelReader.createTypedList(parcel, readHeader, FactorInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new FactorSession(firstText, secondText, factors);
            }
            case 10: {
                // The only known field is id 1, a FactorInfo list. A parcel with no fields yields
                // a FactorList built with null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList factors = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Any id other than 1 is skipped, including a repeated header for an id from
                    // another type.
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        factors = SafeParcelReader.createTypedList(parcel, readHeader, FactorInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new FactorList(factors);
            }
            case 11: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Field 3 is the boolean and defaults to false. Fields 1 and 2 are strings that
                // default to null.
                boolean thirdFlag = false;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The boolean read from field 3 is the last constructor argument, matching the
                // field order.
                return new AdditionalInfo(firstText, secondText, thirdFlag);
            }
            case 12: {
                // Three nested objects, each parsed by its own CREATOR and left null when absent.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                UserData userData = null;
                AdditionalInfo additionalInfo = null;
                CredentialData credentialData = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        // The nested UserData is parsed in full before the loop continues, so the
                        // outer position jumps to the end of that inner object.
                        userData = SafeParcelReader.createParcelable(parcel, readHeader, UserData.CREATOR);
                    } else if (fieldId == 2) {
                        additionalInfo = SafeParcelReader.createParcelable(parcel, readHeader, AdditionalInfo.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        credentialData = SafeParcelReader.createParcelable(parcel, readHeader, CredentialData.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 3.
                return new SignInResult(userData, additionalInfo, credentialData);
            }
            case 13: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Field 7 is the only non-string field in this type. It is a primitive boolean
                // that defaults to false.
                boolean seventhFlag = false;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String eighthText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            // Fields 1 through 6 and 8 are strings. Each id assigns its own local,
                            // so a repeated id only overwrites that one value.
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            fifthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            sixthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            eighthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Fields 3 and 5 are passed in swapped constructor positions.
                return new UserInfoData(firstText, secondText, fifthText, fourthText, thirdText, sixthText, seventhFlag, eighthText);
            }
            case 14: {
                // A single string field. An empty object, or one holding only unknown ids,
                // produces a TextHolder built with null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new TextHolder(firstText);
            }
            case 15: {
                // Two string fields, with ids 1 and 2 passed to the constructor in that order.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new StringPair(firstText, secondText);
            }
            case 16: {
                // Fields 3 and 5 are booleans that default to false. The other five ids are
                // strings.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean thirdFlag = false;
                boolean fifthFlag = false;
                String firstText = null;
                String secondText = null;
                String fourthText = null;
                String sixthText = null;
                String seventhText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 4:
                            fourthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            sixthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 7. The two flags sit at positions 3 and 5,
                // matching their ids.
                return new SignInSettings(firstText, secondText, thirdFlag, fourthText, fifthFlag, sixthText, seventhText);
            }
            case 17: {
                // Field 3 is a long defaulting to 0. The other three fields are strings.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                long thirdTime = 0;
                String firstText = null;
                String secondText = null;
                String fourthText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 3) {
                        thirdTime = SafeParcelReader.readLong(parcel, readHeader);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        fourthText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The long from field 3 goes first to the constructor, ahead of the strings from
                // fields 1, 2 and 4. The argument order here does not follow the field ids.
                return new FactorInfo(thirdTime, firstText, secondText, fourthText);
            }
            case 18: {
                // A single string field, read the same way as types 14 and 26 but building
                // StringToken.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new StringToken(firstText);
            }
            case 19: {
                // Fields 1 and 2 are strings, field 3 a long and field 4 a nested zzaea parsed by
                // zzaea.CREATOR.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                long thirdTime = 0;
                String firstText = null;
                String secondText = null;
                zzaea apiInfo = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 3) {
                        thirdTime = SafeParcelReader.readLong(parcel, readHeader);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        apiInfo = SafeParcelReader.createParcelable(parcel, readHeader, zzaea.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Unlike type 17, the long goes third here, so the arguments follow field ids 1 to
                // 4 in order.
                return new TimedFactorInfo(firstText, secondText, thirdTime, apiInfo);
            }
            case 20: {
                // Two string fields, read the same way as type 15 but building LabelPair.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new LabelPair(firstText, secondText);
            }
            case 21: {
                // Known ids start at 2, so a field with id 1 is not read into anything and falls
                // to the skip branch.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 3) {
                        thirdText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 4) {
                        fourthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Four arguments for ids 2 to 5. With fields 2 and 5 only, the constructor
                // receives (text, null, false, flag).
                return new FlaggedPair(secondText, thirdText, fourthFlag, fifthFlag);
            }
            case 22: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Fields 5 and 7 are booleans and field 9 an int. All default to false or 0, while
                // the seven string fields default to null.
                boolean fifthFlag = false;
                boolean seventhFlag = false;
                int ninthNumber = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String sixthText = null;
                String eighthText = null;
                String tenthText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            sixthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            eighthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 9:
                            // This is the only int field read in this creator. readInt checks that
                            // the field size fits an int before reading.
                            ninthNumber = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 10:
                            tenthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 10 in order.
                return new ActionSettings(firstText, secondText, thirdText, fourthText, fifthFlag, sixthText, seventhFlag, eighthText, ninthNumber, tenthText);
            }
            case 23: {
                // No field is known for this type, so every field present is skipped. The result
                // is always a fresh EmptyMarker once ensureAtEnd passes.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    SafeParcelReader.getFieldId(readHeader);
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new EmptyMarker();
            }
            case 24: {
                // Fields 1 to 3 and 5 to 7 are strings, and field 4 is a nested zzaec parsed by
                // its CREATOR.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                zzaec apiCredential = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            apiCredential = SafeParcelReader.createParcelable(parcel, readHeader, zzaec.CREATOR);
                            break;
                        case 5:
                            fifthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            sixthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 7, with the nested object fourth.
                return new CredentialData(firstText, secondText, thirdText, apiCredential, fifthText, sixthText, seventhText);
            }
            case 25: {
                // Four string fields (1 to 4) and a boolean (5) that defaults to false.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean fifthFlag = false;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 3) {
                        thirdText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 4) {
                        fourthText = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new EmailLinkData(firstText, secondText, thirdText, fourthText, fifthFlag);
            }
            case 26: {
                // A single string field, built into CodeHolder. The reading is the same as types
                // 14 and 18.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        firstText = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new CodeHolder(firstText);
            }
            // Reached for every selector outside 0 to 26. It reads a SafeParcel object whose only
            // known field is id 2.
            default: {
                Bundle bundle = null;
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Field 1 and any other id apart from 2 are skipped, so only the bundle is
                    // kept.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        // createBundle reads a Bundle written inside a SafeParcel field. If field
                        // 2 is absent, the bundle stays null.
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // RemoteMessage is built from the bundle alone, which is null when field 2 never
                // appeared.
                return new RemoteMessage(bundle);
            }
        }
    }

    /**
     * Makes an empty typed array of length i for the class that createFromParcel builds under the
     * same selector. A negative length throws NegativeArraySizeException, as Java requires.
     */
    @Override
    public final Object[] newArray(int i) {
        // The case values and the default match createFromParcel one for one. A type added or
        // moved there must also be changed here, or arrays of the wrong class would be made.
        switch (this.type) {
            case 0:
                return new ParcelEntry[i];
            case 1:
                return new c_2[i];
            case 2:
                return new d_2[i];
            case 3:
                return new o_2[i];
            case 4:
                return new ResultWrapper[i];
            case 5:
                return new g_2[i];
            case 6:
                return new UserData[i];
            case 7:
                return new TimeMetadata[i];
            case 8:
                return new FactorResolution[i];
            case 9:
                return new FactorSession[i];
            case 10:
                return new FactorList[i];
            case 11:
                return new AdditionalInfo[i];
            case 12:
                return new SignInResult[i];
            case 13:
                return new UserInfoData[i];
            case 14:
                return new TextHolder[i];
            case 15:
                return new StringPair[i];
            case 16:
                return new SignInSettings[i];
            case 17:
                return new FactorInfo[i];
            case 18:
                return new StringToken[i];
            case 19:
                return new TimedFactorInfo[i];
            case 20:
                return new LabelPair[i];
            case 21:
                return new FlaggedPair[i];
            case 22:
                return new ActionSettings[i];
            case 23:
                return new EmptyMarker[i];
            case 24:
                return new CredentialData[i];
            case 25:
                return new EmailLinkData[i];
            case 26:
                return new CodeHolder[i];
            // The same fallback as createFromParcel: any selector outside 0 to 26 makes a
            // RemoteMessage array.
            default:
                return new RemoteMessage[i];
        }
    }
}
