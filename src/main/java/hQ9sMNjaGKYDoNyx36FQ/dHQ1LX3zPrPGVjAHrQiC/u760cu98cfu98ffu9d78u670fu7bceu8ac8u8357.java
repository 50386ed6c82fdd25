package hQ9sMNjaGKYDoNyx36FQ.dHQ1LX3zPrPGVjAHrQiC;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks code that needs at least the given API level.
 */
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface u760cu98cfu98ffu9d78u670fu7bceu8ac8u8357 {
    int api();
}
