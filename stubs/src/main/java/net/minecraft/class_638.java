// Stand-in for Minecraft's client world (class_638): only whether the client has one matters here.
package net.minecraft;

public class class_638 {
}
