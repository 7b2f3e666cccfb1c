/*
 * Checks the NotEmpty constraint for maps: initialize builds the error message from the annotation
 * and field name, and isValid then rejects only a map of size zero. A null value passes, and
 * getMessage returns null until initialize has run.
 */
package validation;

import java.lang.annotation.Annotation;
import java.util.Map;

import constraints.NotEmpty;

import errors.ValidationException;

import validator.Validator;

public class MapNotEmptyValidator implements Validator {
    public String message;

    @Override
    public boolean isValid(Object object) {
        // A non-Map argument throws ClassCastException here.
        Map input = (Map) object;

        boolean isValid = true;
        if(input != null){
            if(input.size() <= 0){
                isValid = false;
            }
        }

        return isValid;
    }

    @Override
    public void initialize(String fieldName, Annotation constraintAnnotation) throws ValidationException {
        NotEmpty annotation = (NotEmpty) constraintAnnotation;

        message = common.ConstraintMessages.buildMessage(annotation, fieldName);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
