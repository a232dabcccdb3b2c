package br.ufsc.edugraf.telis.maquina;

/**
 * Raiz comum dos contextos de edição e de execução e da central de estímulos.
 */
public class Omega {
}
