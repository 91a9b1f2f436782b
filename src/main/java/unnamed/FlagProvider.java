/*
 * Extends BaseProvider with one check that maps a boolean flag value to an enabled result.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface FlagProvider extends BaseProvider {

  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  boolean isEnabledFor(boolean flagValue);
}
