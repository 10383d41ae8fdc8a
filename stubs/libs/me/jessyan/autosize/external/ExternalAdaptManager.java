/**
 * Stand-in for AndroidAutoSize's ExternalAdaptManager (not served by the package registries here):
 * the set of activities that opt out of density scaling.
 */
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdaptNames = new HashSet<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptNames.add(targetClass.getCanonicalName());
        return this;
    }

    public boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdaptNames.contains(targetClass.getCanonicalName());
    }
}
