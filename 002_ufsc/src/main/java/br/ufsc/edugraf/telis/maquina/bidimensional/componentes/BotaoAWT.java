package br.ufsc.edugraf.telis.maquina.bidimensional.componentes;

/**
 * Shadow object for a button; texto is the label shown on it.
 */
public class BotaoAWT extends Componente
{
  // o texto mostrado no bot?o
  public String texto = null;

}
