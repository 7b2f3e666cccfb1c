/*
 * Holder for an optional XML pull parser. The constructor keeps nothing from its source, so parser
 * stays null until it is assigned.
 */
package playcore;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserHolder {

  @Nullable
  public XmlPullParser parser;

  public XmlParserHolder(splitcompat.XmlSource source) {}
}
