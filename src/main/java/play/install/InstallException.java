package play.install;

import app.util.Strings;

import com.google.android.gms.common.api.Status;

import errors.InstallErrorCodes;

import java.util.Locale;
import java.util.Map;

/**
 * Indicates that an install attempt has ended abnormally.
 */
public class InstallException extends com.google.android.gms.common.api.ApiException {

  /**
   * Constructs an {@code InstallException} for the given install error code.
   *
   * @throws IllegalArgumentException if {@code errorCode} is 0.
   */
  public InstallException(int errorCode) {
    // The superclass call has to come first, so the message is built and the Status created before
    // the zero check runs; code 0 still throws.
    super(new Status(errorCode, formatMessage(errorCode)));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String formatMessage(int errorCode) {
    return String.format(
        Locale.getDefault(),
        "Install Error(%d): %s",
        errorCode,
        describeError(errorCode));
  }

  // Error text followed by a documentation link, or empty when the code is not known.
  private static String describeError(int errorCode) {
    Map messages = InstallErrorCodes.messages;
    Map anchors = InstallErrorCodes.anchors;
    // A code must be in both maps to get text. A code missing from either gives the bare prefix,
    // e.g. "Install Error(-3): ".
    if (messages.containsKey(errorCode) && anchors.containsKey(errorCode)) {
      return Strings.concat(
          (String) messages.get(errorCode),
          " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
          (String) anchors.get(errorCode),
          ")");
    }
    return "";
  }

}
