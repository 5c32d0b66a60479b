/*
 * Builds parcels by hand in safe-parcel form and reads them back through the creators. Each field
 * has a header int (0xFFFF in the high half plus the field id) followed by a size int, and end
 * patches the size in afterwards. The outer object uses header id 20293. The tests cover a flat
 * object, a nested object with an unknown field and an absent one, plain parcelable values, and a
 * RemoteMessage built from a bundle.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.*;
import authdata.*;
import com.google.android.material.datepicker.*;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {
    final Parcel p = Parcel.obtain();

    // a safe-parcel field: long header (id, size patched in by end)
    int begin(int id) {
        // The 0xFFFF high half marks a long header, where the size is in the following int rather
        // than in the header itself.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        // Returns the position just after the size slot, where the field's data starts.
        return p.dataPosition();
    }

    void end(int start) {
        int at = p.dataPosition();
        // The size slot is the 4 bytes just before start. For example, a field holding writeInt(1)
        // gets size 4.
        p.setDataPosition(start - 4);
        p.writeInt(at - start);
        p.setDataPosition(at);
    }

    void userInfo() {
        int at = begin(20293);
        // Field ids 1 to 8. Id 7 is written as the int 1, and every other id as the string "f"
        // plus its id.
        for (int id = 1; id <= 8; id++) {
            int field = begin(id);
            if (id == 7) p.writeInt(1); else p.writeString("f" + id);
            end(field);
        }
        end(at);
    }

    Parcel rewound() {
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void safeParcelIsReadBackIntoItsType() {
        userInfo();
        UserInfoData info = UserInfoData.CREATOR.createFromParcel(rewound());
        // "f7" is missing because field 7 is the int read back as emailVerified.
        assertEquals("f1 f2 f3 f4 f5 f6 f8", String.join(" ", info.uid, info.providerId, info.displayName,
                info.photoUrl, info.email, info.phoneNumber, info.rawUserInfo));
        assertTrue(info.emailVerified);
    }

    @Test
    public void nestedFieldsUnknownIdsAndAbsentFields() {
        int at = begin(20293);
        // An unknown id is skipped using its size, so the fields after it still parse.
        int unknown = begin(99);
        p.writeString("ignored");
        end(unknown);
        // Field 2 holds a whole nested UserInfoData object, with its own header and size.
        int nested = begin(2);
        userInfo();
        end(nested);
        end(at);
        UserData user = (UserData) new ParcelableCreator(6).createFromParcel(rewound());
        assertEquals("f5", user.userInfo.email);
        // Never written, so it stays null instead of taking a default.
        assertNull(user.isAnonymous);
        // The reader stops exactly at the end of the data, so skipping and nesting consumed every
        // byte.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void plainParcelsAndTheRemoteMessageDefault() {
        // Plain writeParcelable values with no safe-parcel header. The creator reads them back in
        // the order they were written.
        for (Parcelable v : new Parcelable[]{o_2.a(2024, 0), o_2.a(2024, 11), o_2.a(2024, 5), new d_2(7L)}) p.writeParcelable(v, 0);
        c_2 constraints = c_2.CREATOR.createFromParcel(rewound()); // start, end, openAt, validator
        assertEquals(2024, constraints.start.year);
        assertEquals(11, constraints.end.month);
        assertEquals(5, constraints.openAt.month);
        assertEquals(7L, ((d_2) constraints.validator).point);

        // Rewinds so the message is written over the earlier data starting at position 0.
        p.setDataPosition(0);
        int at = begin(20293);
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "Hi");
        bundle.putString("points", "5");
        // Field 2 carries the bundle. A "gcm.notification." key becomes the notification title,
        // and other keys stay in the data map.
        int field = begin(2);
        p.writeBundle(bundle);
        end(field);
        end(at);
        // The int picks the type that is built: 6 gave UserData above, 40 gives a RemoteMessage.
        RemoteMessage message = (RemoteMessage) new ParcelableCreator(40).createFromParcel(rewound());
        assertEquals("Hi", message.getNotification().getTitle());
        assertEquals("5", message.getData().get("points"));
    }
}
