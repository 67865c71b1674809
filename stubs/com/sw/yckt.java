/*
 * Stand-in for the protected runtime com.sw.yckt, which is outside code and not shipped with this
 * project. ayj looks the id up in a table of the ids that the sources dispatch, each with the name
 * of its body, and runs the static method of that name and arity in the owner's nested Body class,
 * handing the arguments on in order. au answers an opaque placeholder made from the id; it decodes
 * nothing.
 */
package com.sw;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class yckt {
    private static final Map<Long, String> BODIES = Map.ofEntries(
            Map.entry(3687078277468707935L, "clinit"),
            Map.entry(346655697188888278L, "detectSpoofSignals"),
            Map.entry(7317897014631488729L, "init"),
            Map.entry(2772081355687177770L, "getPackagesForUid"),
            Map.entry(4357703186079920618L, "isOpen"),
            Map.entry(2418574226041697845L, "readSeed"),
            Map.entry(2907483276696855604L, "close"),
            Map.entry(5319353349616516818L, "buildReport"),
            Map.entry(1370186478035058150L, "onTransact"),
            Map.entry(7892978900952210447L, "clinit"),
            Map.entry(2335429710518686743L, "onBind"),
            Map.entry(8002479101850185508L, "onBind"),
            Map.entry(7038682389166968674L, "clinit"),
            Map.entry(5908742329371128042L, "evaluate"),
            Map.entry(3345197714751319538L, "evaluate"),
            Map.entry(2150680163446011520L, "matchesAny"),
            Map.entry(7063257916237078879L, "detect"),
            Map.entry(8477774921866824878L, "combine"),
            Map.entry(4000244287140932269L, "cancelled"),
            Map.entry(3107292053283848666L, "snapshotContains"),
            Map.entry(1251800662398530833L, "snapshot"),
            Map.entry(5085389569042822468L, "state"));

    private yckt() {
    }

    public static String au(long id) {
        return "#" + Long.toHexString(id);
    }

    public static Object ayj(Class<?> owner, Object[] args, long id) {
        String name = BODIES.get(id);
        if (name == null) {
            throw new IllegalStateException("no body is known for id " + id);
        }
        try {
            Class<?> body = Class.forName(owner.getName() + "$Body", true, owner.getClassLoader());
            for (Method method : body.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        } catch (InvocationTargetException e) {
            throw yckt.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the body " + name + " of " + owner.getName() + " is missing", e);
        }
        throw new IllegalStateException("the body " + name + " of " + owner.getName() + " is missing");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
