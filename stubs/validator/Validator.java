// Stand-in for the Huawei security kit (KFS) constraint-validator interface, which no registry
// serves: a validator is initialised from its field's constraint annotation, then checks values.
package validator;

import java.lang.annotation.Annotation;

import errors.ValidationException;

public interface Validator {
    boolean isValid(Object object);

    void initialize(String fieldName, Annotation constraintAnnotation) throws ValidationException;

    String getMessage();
}
