package app.mask;

import com.redmadrobot.inputmask.helper.Compiler;
import com.redmadrobot.inputmask.model.CaretString;
import com.redmadrobot.inputmask.model.Next;
import com.redmadrobot.inputmask.model.State;
import com.redmadrobot.inputmask.model.state.EOLState;
import com.redmadrobot.inputmask.model.state.FixedState;
import com.redmadrobot.inputmask.model.state.FreeState;
import com.redmadrobot.inputmask.model.state.ValueState;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * Phone mask compiled once from a fixed format; applyMask walks the compiled states to build
 * formatted text and the extracted value.
 */
public final class PhoneMask {

  // Walks up the parent chain until a state of a deciding kind is reached.
  public static boolean isStatic(State state) {
    // EOLState ends the walk with true; FixedState, FreeState and ValueState end it with false.
    if (state instanceof EOLState) {
      return true;
    }
    if (!(state instanceof FixedState) && !(state instanceof FreeState) && !(state instanceof ValueState)) {
      return isStatic(state.nextState());
    }
    return false;
  }

  public final State rootNode;

  public PhoneMask() {
    try {
      // This literal, the one below and the cache key must always match.
      char[] formatChars = "+7 ([000]) [000] [00] [00]".toCharArray();
      boolean inSquareBrackets = false;
      boolean inCurlyBrackets = false;
      // Opening a bracket while one of the same kind is open throws FormatError; closing brackets
      // are not checked.
      for (char c : formatChars) {
        if ('[' == c) {
          if (inSquareBrackets) {
            throw new Compiler.FormatError();
          }
          inSquareBrackets = true;
        }
        if (']' == c) {
          inSquareBrackets = false;
        }
        if ('{' == c) {
          if (inCurlyBrackets) {
            throw new Compiler.FormatError();
          }
          inCurlyBrackets = true;
        }
        if ('}' == c) {
          inCurlyBrackets = false;
        }
      }

      // Split the format into bracketed blocks and the plain text between them.
      ArrayList<String> blocks = new ArrayList<>();
      // Example: this format yields "+7 (", "[000]", ") ", "[000]", " ", "[00]", " ", "[00]".
      char[] blockChars = "+7 ([000]) [000] [00] [00]".toCharArray();
      String block = "";
      for (char c : blockChars) {
        if ('[' == c || '{' == c) {
          if (block.length() > 0) {
            blocks.add(block);
          }
          block = "";
        }
        block = block + c;
        if (']' == c || '}' == c) {
          blocks.add(block);
          block = "";
        }
      }
      if (block.length() != 0) {
        blocks.add(block);
      }

      // Split square blocks where digits, letters and '-'/'_' meet.
      ArrayList<String> splitBlocks = new ArrayList<>();
      for (String current : blocks) {
        if (StringsKt.startsWith(current, "[", false)) {
          kotlin.collections.CharIterator iterator = StringsKt.iterator(current);
          String bracket = "";
          while (iterator.hasNext()) {
            char c = iterator.nextChar();
            if (c == '[') {
              bracket = bracket + c;
              continue;
            }
            if (c == ']') {
              splitBlocks.add(bracket + c);
              // Characters after the first ']' in a block are dropped.
              break;
            }
            if ((c == '0' || c == '9')
                && (StringsKt.contains(bracket, "A", false) || StringsKt.contains(bracket, "a", false) || StringsKt.contains(bracket, "-", false) || StringsKt.contains(bracket, "_", false))
                || (c == 'A' || c == 'a')
                && (StringsKt.contains(bracket, "0", false) || StringsKt.contains(bracket, "9", false) || StringsKt.contains(bracket, "-", false) || StringsKt.contains(bracket, "_", false))
                || (c == '-' || c == '_')
                && (StringsKt.contains(bracket, "0", false) || StringsKt.contains(bracket, "9", false) || StringsKt.contains(bracket, "A", false) || StringsKt.contains(bracket, "a", false))) {
              // Closes the current run and opens a new block starting with the character that did
              // not fit.
              splitBlocks.add(bracket + "]");
              bracket = "[" + c;
              continue;
            }
            bracket = bracket + c;
          }
          continue;
        }
        // Other blocks are kept unchanged.
        splitBlocks.add(current);
      }

      // Rebuild each square block from its characters.
      ArrayList<String> normalizedBlocks = new ArrayList<>();
      for (String current : splitBlocks) {
        if (StringsKt.startsWith(current, "[", false)) {
          if (!StringsKt.contains(current, "0", false) && !StringsKt.contains(current, "9", false) && !StringsKt.contains(current, "a", false) && !StringsKt.contains(current, "A", false)) {
            // Blocks of only '-' and '_' are mapped to 'a' and 'A' while rebuilt, then mapped back.
            char[] chars = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(current, "[", "", false), "]", "", false), "_", "A", false), "-", "a", false)
                .toCharArray();
            current = StringsKt.replace(StringsKt.replace("[" + CollectionsKt.joinToString(ArraysKt.toList(chars), "", "", "", -1, "...", null) + "]",
                "A", "_", false), "a", "-", false);
          } else {
            char[] chars = StringsKt.replace(StringsKt.replace(current, "[", "", false), "]", "", false).toCharArray();
            current = "[" + CollectionsKt.joinToString(ArraysKt.toList(chars), "", "", "", -1, "...", null) + "]";
          }
        }
        normalizedBlocks.add(current);
      }
      // Compiled once; every applyMask call starts from this shared root state.
      rootNode = Compiler.compile(
          CollectionsKt.joinToString(normalizedBlocks, "", "", "", -1, "...", null), false, false);
    } catch (Throwable thrown) {
      // Any failure, FormatError included, propagates as thrown, without wrapping.
      throw rethrow(thrown);
    }
  }

  public final MaskResult applyMask(CaretString text, boolean autocomplete) {
    CharCursor cursor = new CharCursor(text);
    int caretPosition = text.caretPosition;
    State state = this.rootNode;
    // affectsCaret always holds cursor.hasNext() taken just before the matching next() call.
    boolean affectsCaret = cursor.hasNext();
    Character character = cursor.next();
    String modifiedString = "";
    String extractedValue = "";

    while (character != null) {
      Next next = state.accept(character);
      if (next != null) {
        state = next.state;
        StringBuilder modifiedBuilder = new StringBuilder(modifiedString);
        Object insert = next.insert;
        if (insert == null) {
          insert = "";
        }
        modifiedString = modifiedBuilder.append(insert).toString();
        StringBuilder valueBuilder = new StringBuilder(extractedValue);
        Object value = next.value;
        if (value == null) {
          value = "";
        }
        extractedValue = valueBuilder.append(value).toString();
        // When next.pass is set the input character is consumed; otherwise the same character is
        // tried again from the new state.
        if (next.pass) {
          affectsCaret = cursor.hasNext();
          character = cursor.next();
          continue;
        }
        // caretPosition grows only for text appended while affectsCaret held at the last read.
        if (affectsCaret && next.insert != null) {
          caretPosition++;
        }
        continue;
      }
      // A character no state accepts is dropped; caretPosition falls by one only while more input
      // remains.
      if (cursor.hasNext()) {
        caretPosition--;
      }
      affectsCaret = cursor.hasNext();
      character = cursor.next();
    }

    // Runs only if affectsCaret held at the last read; stops at the first state whose autocomplete()
    // returns null.
    while (autocomplete && affectsCaret) {
      Next next = state.autocomplete();
      if (next == null) {
        break;
      }
      state = next.state;
      StringBuilder modifiedBuilder = new StringBuilder(modifiedString);
      Object insert = next.insert;
      if (insert == null) {
        insert = "";
      }
      modifiedString = modifiedBuilder.append(insert).toString();
      StringBuilder valueBuilder = new StringBuilder(extractedValue);
      Object value = next.value;
      if (value == null) {
        value = "";
      }
      extractedValue = valueBuilder.append(value).toString();
      if (next.insert != null) {
        caretPosition++;
      }
    }

    return new MaskResult(new CaretString(modifiedString, caretPosition), extractedValue, isStatic(state));
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as it is; the return
    // type only lets callers write throw.
    throw (T) thrown;
  }

  public static final class Companion {

    /**
     * The key repeats the constructor's fixed format, so changing one means changing the other.
     */
    public static PhoneMask getInstance() {
      Object cached = PhoneMask.cache.get("+7 ([000]) [000] [00] [00]");
      PhoneMask created;
      if (cached == null) {
        created = new PhoneMask();
        PhoneMask.cache.put("+7 ([000]) [000] [00] [00]", created);
        cached = created;
      }
      return (PhoneMask) cached;
    }
  }

  public static final class MaskResult {

    public final CaretString caretString;

    public final String extractedValue;

    public MaskResult(CaretString caretString, String extractedValue, boolean complete) {
      this.caretString = caretString;
      this.extractedValue = extractedValue;
    }
  }

  /**
   * Entries are never removed, so a built mask stays cached for the life of the class.
   */
  public static final HashMap<String, PhoneMask> cache = new HashMap<>();
  public static final Companion companion = new Companion();

}
