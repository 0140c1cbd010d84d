/*
 * Building one immediately messages the sender, using a default not-found text when message is
 * null.
 */
package com.dalvovex.fancifynames.modwizbase.command;

public class CommandInvokeException extends Error {
    public CommandInvokeException(String message, CommandSenderBase senderBase) {
        if (message==null) {
            message = "§4Command not found.";
        }
        senderBase.sendMessage(message);
    }
}
