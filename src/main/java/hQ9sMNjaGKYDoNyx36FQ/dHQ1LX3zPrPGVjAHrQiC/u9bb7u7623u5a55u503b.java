package hQ9sMNjaGKYDoNyx36FQ.dHQ1LX3zPrPGVjAHrQiC;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * A marker for methods and parameters.
 */
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface u9bb7u7623u5a55u503b {
}
