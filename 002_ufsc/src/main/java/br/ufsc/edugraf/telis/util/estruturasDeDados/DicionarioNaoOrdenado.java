package br.ufsc.edugraf.telis.util.estruturasDeDados;

/**
 * O dicionário dos atores de um contexto de execução; a ordem dos elementos não importa a quem o
 * usa.
 */
public class DicionarioNaoOrdenado extends Dicionario {
}
