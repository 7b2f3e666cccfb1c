/*
 * Checks the NotEmpty constraint for text: initialize builds the error message from the annotation
 * and field name, and isValid then rejects only a CharSequence of length zero. A null value
 * passes, and getMessage returns null until initialize has run.
 */
package validation;

import java.lang.annotation.Annotation;

import constraints.NotEmpty;

import errors.ValidationException;

import validator.Validator;

public class StringNotEmptyValidator implements Validator {
    public String message;

    @Override
    public boolean isValid(Object object) {
        // A non-CharSequence argument throws ClassCastException here.
        CharSequence input = (CharSequence) object;

        boolean isValid = true;
        if(input != null){
            if(input.length() <= 0){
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
