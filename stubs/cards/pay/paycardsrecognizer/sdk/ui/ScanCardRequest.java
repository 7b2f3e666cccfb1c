// Stand-in for the PayCards card-recognizer SDK's cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest
// (not served by any registry): what a scan should read.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanCardRequest implements Parcelable {

    public final boolean soundEnabled;
    public final boolean scanExpirationDate;
    public final boolean scanCardHolder;
    public final boolean grabCardImage;

    public ScanCardRequest(boolean soundEnabled, boolean scanExpirationDate, boolean scanCardHolder, boolean grabCardImage) {
        this.soundEnabled = soundEnabled;
        this.scanExpirationDate = scanExpirationDate;
        this.scanCardHolder = scanCardHolder;
        this.grabCardImage = grabCardImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{soundEnabled, scanExpirationDate, scanCardHolder, grabCardImage});
    }

    public static final Creator<ScanCardRequest> CREATOR = new Creator<ScanCardRequest>() {
        @Override
        public ScanCardRequest createFromParcel(Parcel in) {
            boolean[] values = new boolean[4];
            in.readBooleanArray(values);
            return new ScanCardRequest(values[0], values[1], values[2], values[3]);
        }

        @Override
        public ScanCardRequest[] newArray(int size) {
            return new ScanCardRequest[size];
        }
    };
}
