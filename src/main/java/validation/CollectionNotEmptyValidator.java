/*
 * Checks the NotEmpty constraint for collections: initialize builds the error message from the
 * annotation and field name, and isValid then rejects only a collection of size zero. A null value
 * passes, and getMessage returns null until initialize has run.
 */
package validation;

import java.lang.annotation.Annotation;
import java.util.Collection;

import constraints.NotEmpty;

import errors.ValidationException;

import validator.Validator;

public class CollectionNotEmptyValidator implements Validator {
    public String message;

    @Override
    public boolean isValid(Object object) {
        // A non-Collection argument throws ClassCastException here.
        Collection input = (Collection) object;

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
