package app.debugtools;

import kotlin.Result;
import kotlin.ResultKt;

import app.lookup2.Identifier;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VersionProvider implements Identifier {
   @Override
   public String getValue() {
      // A fixed version string that must be kept in step with the literal used in get().
      return "2.14.0";
   }

   // Version with build number and build date, or null if it could not be formatted.
   @Override
   public String get() {
      Object versionString;
      try {
         Result.Companion companion = Result.Companion;
         Date buildDate = new Date();
         buildDate.setTime(Long.parseLong("1789729063681"));
         // Gives "2.14.0 - build 319 - MM.dd", with month and day only, formatted in the device's
         // default time zone.
         // Result.constructor-impl(value) is the value itself.
         versionString = ("2.14.0" + " - build " + "319" + " - " + new SimpleDateFormat("MM.dd").format(buildDate));
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         versionString = ResultKt.createFailure(e);
      }

      return (String)(versionString instanceof Result.Failure ? null : versionString);
   }
}
