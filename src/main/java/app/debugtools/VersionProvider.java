package app.debugtools;

import Pp.t_2;
import Pp.u_2;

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
         t_2.a_2 companion = t_2.b;
         Date buildDate = new Date();
         buildDate.setTime(Long.parseLong("1789729063681"));
         // Gives "2.14.0 - build 319 - MM.dd", with month and day only, formatted in the device's
         // default time zone.
         versionString = t_2.b("2.14.0" + " - build " + "319" + " - " + new SimpleDateFormat("MM.dd").format(buildDate));
      } catch (Throwable e) {
         t_2.a_2 companion = t_2.b;
         versionString = t_2.b(u_2.a(e));
      }

      return (String)(t_2.f(versionString) ? null : versionString);
   }
}
