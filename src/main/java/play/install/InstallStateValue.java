/*
 * Holds an immutable snapshot of install progress, implementing InstallState's five accessors over
 * final fields. equals compares against any InstallState through those accessors, and hashCode
 * mixes the same five values with the multiplier 1000003, so equal states hash alike.
 */
package play.install;

import app.util.Strings;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends com.google.android.play.core.install.InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;

    public final String packageName;

    public InstallStateValue(
        int installStatus,
        long bytesDownloaded,
        long totalBytesToDownload,
        int installErrorCode,
        String packageName) {
      this.installStatus = installStatus;
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytesToDownload = totalBytesToDownload;
      this.installErrorCode = installErrorCode;
      // packageName is checked after the other fields are set; a null throws NullPointerException
      // and no object is produced.
      if (packageName == null) {
        throw new NullPointerException("Null packageName");
      }
      this.packageName = packageName;
    }

    @Override
    public final long bytesDownloaded() {
      return bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
      return installErrorCode;
    }

    @Override
    public final int installStatus() {
      return installStatus;
    }

    @Override
    public final String packageName() {
      return packageName;
    }

    @Override
    public final long totalBytesToDownload() {
      return totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any InstallState implementation can compare equal, not only this class, since the other
      // side's values are read through its accessors.
      if (o instanceof InstallState) {
        InstallState state = (InstallState) o;
        return installStatus == state.installStatus()
            && bytesDownloaded == state.bytesDownloaded()
            && totalBytesToDownload == state.totalBytesToDownload()
            && installErrorCode == state.installErrorCode()
            && packageName.equals(state.packageName());
      } else {
        return false;
      }
    }

    @Override
    public final int hashCode() {
      int h = (installStatus ^ 1000003);
      // Each long is folded to an int by xoring its high and low halves; for 2^32+1 that gives 1 ^
      // 1 = 0. Multiplication binds tighter than ^, so h is multiplied before the xor.
      long n = bytesDownloaded;
      h = ((int) (n ^ (n >>> 32))) ^ h * 1000003;
      n = totalBytesToDownload;
      h = ((int) (n ^ (n >>> 32))) ^ h * 1000003;
      h = (h * 1000003 ^ installErrorCode) * 1000003;
      // packageName is non-null by the constructor check, so this call cannot throw.
      h = h ^ packageName.hashCode();
      return h;
    }

    @Override
    public final String toString() {
      // The text begins with "InstallState{" rather than this class's name.
      int installStatus = this.installStatus;
      long bytesDownloaded = this.bytesDownloaded;
      long totalBytesToDownload = this.totalBytesToDownload;
      int installErrorCode = this.installErrorCode;
      String packageName = this.packageName;
      StringBuilder sb = new StringBuilder();
      sb.append("InstallState{installStatus=");
      sb.append(installStatus);
      sb.append(", bytesDownloaded=");
      sb.append(bytesDownloaded);
      Strings.append(sb, ", totalBytesToDownload=", totalBytesToDownload, ", installErrorCode=");
      sb.append(installErrorCode);
      sb.append(", packageName=");
      sb.append(packageName);
      sb.append("}");
      return sb.toString();
    }
  }
