package br.ufsc.edugraf.telis.maquina.bidimensional.componentes;

import br.ufsc.edugraf.telis.maquina.palavras.Lista;

/**
 * Shadow object for a choice list; itens is package-private, unlike texto.
 */
public class ListaDeEscolhaAWT extends Componente
{
   // atributos	  
  // o texto da lista de escolha
  public String texto = null;
  // o itens percorridos quando o usu?rio aciona a lista de escolha
  Lista itens = null;

}
